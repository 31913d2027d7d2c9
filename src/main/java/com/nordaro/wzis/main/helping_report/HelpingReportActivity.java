/*
 * Plain titled screen for help reports. It keeps no fields and makes no network call.
 */
package com.nordaro.wzis.main.helping_report;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 求助上报: the plain screen with the title bar.
 */
public class HelpingReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.main_title_helping_report);
    }

    /**
     * Empty, so a wakeup, re-login or not, has nothing to reload here.
     */
    @Override
    protected void wakeup(boolean reLogin) {

    }
}
