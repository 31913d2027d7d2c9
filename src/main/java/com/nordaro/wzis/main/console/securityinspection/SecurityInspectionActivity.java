/*
 * Plain titled screen for security inspection. It keeps no fields and starts no request of its
 * own.
 */
package com.nordaro.wzis.main.console.securityinspection;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 安防巡检: the plain screen with the title bar.
 */
public class SecurityInspectionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.main_title_security_inspection);
    }

    /**
     * Empty, so a wakeup, whether or not after re-login, leaves this screen unchanged.
     */
    @Override
    protected void wakeup(boolean reLogin) {

    }
}
