/*
 * Reads the resources' display metrics to give pixel size, physical diagonal and dp-to-pixel
 * conversion.
 */
package com.nordaro.commonutils.view;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

    public static int getScreenWidthPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /*屏幕对角线尺寸（英寸）*/
    public static double getPhysicsScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Each side in inches is pixels divided by dpi. For example, 1080 px at 400 dpi is 2.7 in
        // and 1920 px is 4.8 in, giving a diagonal of about 5.51 in.
        double w = dm.widthPixels / dm.xdpi;
        double h = dm.heightPixels / dm.ydpi;
        return Math.sqrt(w * w + h * h);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
