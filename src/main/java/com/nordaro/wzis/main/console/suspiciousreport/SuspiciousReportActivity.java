/*
 * Plain titled screen for suspicious-activity reports. It keeps no state and sends no request.
 */
package com.nordaro.wzis.main.console.suspiciousreport;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 可疑报备: the plain screen with the title bar.
 */
public class SuspiciousReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.main_title_suspicious_report);
    }

    /**
     * Empty, so a wakeup with or without re-login leaves this screen untouched.
     */
    @Override
    protected void wakeup(boolean reLogin) {

    }
}
