package com.nordaro.wzis.utils;

import android.app.Activity;
import android.os.Handler;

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
}
