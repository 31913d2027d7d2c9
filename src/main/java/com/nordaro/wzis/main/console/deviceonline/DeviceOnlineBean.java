package com.nordaro.wzis.main.console.deviceonline;

import java.io.Serializable;

/**
 * 设备在线. Only the nested DataBeanX.DataBean is used: WebActivity reads it from the
 * "deviceDetail" extra.
 */
public class DeviceOnlineBean {

    public static class DataBeanX {

        public static class DataBean implements Serializable {
        }
    }
}
