/*
 * Detects a display cutout. The check returns false below API 28. Otherwise it reads the decor
 * view's root window insets, which are null until the window is attached, so a call made before
 * that reports no notch.
 */
package com.nordaro.commonutils.view;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * 刘海屏适配
 */
public class FullScreenAdaptationUtils {

    /*系统是否提供刘海屏接口（Android 9 起）*/
    public static boolean notchsupport(Activity activity) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /*是否是刘海屏：窗口的 WindowInsets 带有 DisplayCutout（窗口未显示时为 false）*/
    public static boolean hanNotch(Activity activity) {
        if (!notchsupport(activity)) {
            return false;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return false;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout != null;
    }
}
