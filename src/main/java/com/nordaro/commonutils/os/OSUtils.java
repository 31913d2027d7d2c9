/*
 * Returns a device identifier. It uses the system ANDROID_ID when that is non-empty. Otherwise it
 * creates a random UUID once and keeps it in the private preferences file os_utils under uniqueId,
 * so later calls return the same value.
 */
package com.nordaro.commonutils.os;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 系统相关工具
 */
public class OSUtils {

    private static final String SP_NAME = "os_utils";
    private static final String KEY_UNIQUE_ID = "uniqueId";

    /**
     * 设备唯一标识：ANDROID_ID；取不到时用一个随机 UUID（保存下来，之后不变）
     */
    public static String getUniqueID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_UNIQUE_ID, null);
        // apply writes to disk asynchronously, but the value is already in memory, so the next
        // call finds it.
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UNIQUE_ID, id).apply();
        }
        return id;
    }
}
