/*
 * Plain titled screen for the video function. It holds no state and sends no request.
 */
package com.nordaro.wzis.main.console.VideoFragment;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 视频功能: the plain screen with the title bar.
 */
public class VideoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.main_title_video);
    }

    /**
     * Empty, so a wakeup call, re-login or not, leaves the screen as it is.
     */
    @Override
    protected void wakeup(boolean reLogin) {

    }
}
