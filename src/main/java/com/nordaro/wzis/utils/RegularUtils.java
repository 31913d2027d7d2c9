/*
 * Checks strings against the mobile-number pattern, either statically or through a lazy singleton.
 */
package com.nordaro.wzis.utils;

import android.text.TextUtils;

/**
 * 正则校验：大陆手机号（1 开头的 11 位数字）
 */
public class RegularUtils {

    private static final String MOBILE_REGEX = "^1\\d{10}$";
    private static RegularUtils mInstance;

    public static synchronized RegularUtils getInstance() {
        if (mInstance == null) {
            mInstance = new RegularUtils();
        }
        return mInstance;
    }

    public static boolean isMobileNO(String mobile) {
        // Null or empty gives false; a 1 followed by ten digits passes, while ten or twelve digits
        // in all, or a first digit other than 1, fail.
        return !TextUtils.isEmpty(mobile) && mobile.matches(MOBILE_REGEX);
    }

    public boolean isPhoneNum(String phone) {
        return isMobileNO(phone);
    }
}
