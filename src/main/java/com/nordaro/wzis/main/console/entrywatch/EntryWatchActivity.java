/*
 * Plain titled screen for entry monitoring. It keeps no fields and makes no network call.
 */
package com.nordaro.wzis.main.console.entrywatch;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 出入监控: the plain screen with the title bar.
 */
public class EntryWatchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.main_title_entry_watch);
    }

    /**
     * Empty, so a wakeup, after re-login or not, does nothing here.
     */
    @Override
    protected void wakeup(boolean reLogin) {

    }
}
