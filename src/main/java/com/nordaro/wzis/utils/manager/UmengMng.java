/*
 * Shares a web link through the system share chooser; the singleton holds no state.
 */
package com.nordaro.wzis.utils.manager;

import android.app.Activity;
import android.content.Intent;

/**
 * 分享。
 * 替身：友盟分享服务在这里没有，网页分享改用 Android 系统分享面板（ACTION_SEND 选择器：标题、描述、链接）。
 */
public class UmengMng {

    private static UmengMng mInstance;

    public static synchronized UmengMng getInstance() {
        if (mInstance == null) {
            mInstance = new UmengMng();
        }
        return mInstance;
    }

    /**
     * 分享网页链接；thumbImageUrl 只有友盟的卡片会用，系统分享面板不带图片。
     */
    public void shareWeb(Activity activity, String url, String title, String description, String thumbImageUrl) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TITLE, title);
        // Title, description and url go on separate lines; a null part appears as the text "null".
        send.putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        // The chooser is titled with the share title and started from the given activity.
        activity.startActivity(Intent.createChooser(send, title));
    }
}
