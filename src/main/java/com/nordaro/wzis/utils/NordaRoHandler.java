/*
 * A Handler keeping only a weak reference to its activity, plus a countdown that feeds it
 * messages.
 */
package com.nordaro.wzis.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 持有 Activity 弱引用的 Handler，运行在创建它的线程的 Looper 上
 */
public class NordaRoHandler extends Handler {

    protected WeakReference<Activity> mActivity;

    public NordaRoHandler(Activity activity) {
        super();
        mActivity = new WeakReference<>(activity);
    }

    /**
     * 短信验证码倒计时: from a new thread, posts 60 down to 0 in msg.arg1, one a second.
     */
    public void startCountdown() {
        // Each pass sleeps before sending, so 61 messages arrive: 60 after one second, 0 after
        // about 61 seconds.
        new Thread() {
            @Override
            public void run() {
                super.run();
                for (int i = 60; i >= 0; i--) {
                    Message msg = Message.obtain();
                    msg.arg1 = i;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    sendMessage(msg);
                }
            }
        }.start();
    }
}
