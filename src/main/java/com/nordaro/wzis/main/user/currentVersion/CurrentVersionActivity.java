/*
 * Current-version screen: the plain layout with a title and nothing else, so it makes no requests.
 */
package com.nordaro.wzis.main.user.currentVersion;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 当前版本: the plain screen with the title bar.
 */
public class CurrentVersionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.main_title_current_version);
    }

    /**
     * Left empty; with no request there is nothing to repeat.
     */
    @Override
    protected void wakeup(boolean reLogin) {

    }
}
