/*
 * Plain titled screen for event records. It keeps no fields and starts no request.
 */
package com.nordaro.wzis.main.console.eventrecorder;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 事件记录: the plain screen with the title bar.
 */
public class EventRecorderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.main_title_event_recorder);
    }

    /**
     * Empty, so a wakeup, with or without re-login, has nothing to reload.
     */
    @Override
    protected void wakeup(boolean reLogin) {

    }
}
