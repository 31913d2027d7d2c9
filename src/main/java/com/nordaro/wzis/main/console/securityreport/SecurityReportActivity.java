/*
 * Plain titled screen for self-declaration. It keeps no state and sends no request.
 */
package com.nordaro.wzis.main.console.securityreport;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 自行申报: the plain screen with the title bar.
 */
public class SecurityReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.main_title_security_report);
    }

    /**
     * Empty, so a wakeup, after a re-login or not, changes nothing here.
     */
    @Override
    protected void wakeup(boolean reLogin) {

    }
}
