package com.nordaro.wzis.main.login.login.bean;

/**
 * 发送短信验证码的返回. errors may hold "BUSINESS_LIMIT_CONTROL" even when success is true.
 */
public class GetVerifyCodeBean {
    private boolean success;
    private String errors;

    public boolean isSuccess() {
        return success;
    }

    public String getErrors() {
        return errors;
    }
}
