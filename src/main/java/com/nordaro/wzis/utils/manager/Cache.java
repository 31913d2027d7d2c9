/*
 * Process-wide static values; both start null and are lost when the process ends.
 */
package com.nordaro.wzis.utils.manager;

/**
 * 内存缓存：UUID（设备标识，图形码/短信/注册用），city（定位到的城市）
 */
public class Cache {
    public static String UUID;
    public static String city;
}
