/*
 * Common response wrapper read through getters only. data stays a raw String for callers to parse
 * further.
 */
package com.nordaro.wzis.base;

/**
 * 通用返回：{"success","errors","data","totalCount"}
 */
public class BaseBean {
    private boolean success;
    private String errors;
    private String data;
    private int totalCount;

    public boolean isSuccess() {
        return success;
    }

    public String getErrors() {
        return errors;
    }

    public String getData() {
        return data;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
