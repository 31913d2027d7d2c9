/*
 * Holds a single mutable mDeviceMac string, given at construction and replaceable later through
 * setmDeviceMac.
 */
package com.nordaro.wzis.base.commonbean;

public class Pass {
    private String mDeviceMac;

    public Pass(String deviceMac) {
        this.mDeviceMac = deviceMac;
    }

    public String getmDeviceMac() {
        return mDeviceMac;
    }

    public void setmDeviceMac(String mDeviceMac) {
        this.mDeviceMac = mDeviceMac;
    }
}
