/*
 * Plain titled screen for online devices. It has no views of its own and makes no network call.
 */
package com.nordaro.wzis.main.console.deviceonline;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 设备在线: the plain screen with the title bar.
 */
public class DeviceOnLineActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.main_title_device_online);
    }

    /**
     * Empty, so a wakeup with or without re-login changes nothing.
     */
    @Override
    protected void wakeup(boolean reLogin) {

    }
}
