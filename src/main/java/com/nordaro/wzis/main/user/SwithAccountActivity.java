/*
 * Switch-account screen: only the plain layout with its title, and no data to load.
 */
package com.nordaro.wzis.main.user;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 切换账号: the plain screen with the title bar.
 */
public class SwithAccountActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.main_title_switch_account);
    }

    /**
     * Empty because the screen fetches nothing that would need reloading.
     */
    @Override
    protected void wakeup(boolean reLogin) {

    }
}
