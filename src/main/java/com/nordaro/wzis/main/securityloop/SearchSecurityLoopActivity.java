/*
 * Opens the shared plain layout under the circle-search title; no search views or logic are wired
 * up, and wakeup does nothing.
 */
package com.nordaro.wzis.main.securityloop;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 搜索 (only its title)
 */
public class SearchSecurityLoopActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.circle_search);
    }

    @Override
    protected void wakeup(boolean reLogin) {
    }
}
