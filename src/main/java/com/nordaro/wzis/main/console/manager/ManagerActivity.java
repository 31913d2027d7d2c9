/*
 * Plain titled screen for property management. It has no state and makes no network call.
 */
package com.nordaro.wzis.main.console.manager;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 物管: the plain screen with the title bar.
 */
public class ManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.main_title_manager);
    }

    /**
     * Empty, so wakeup calls, re-login or not, change nothing.
     */
    @Override
    protected void wakeup(boolean reLogin) {

    }
}
