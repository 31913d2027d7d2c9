package com.nordaro.commonutils;

/**
 * 字符串工具
 */
public class StringUtils {

    /*null 或 "" 为空*/
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
