package com.nordaro.wzis.main.login.login;

/**
 * 图形验证码. data is the PNG picture in Base64.
 */
public class PicCodeBean {
    private boolean success;
    private String errors;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrors() {
        return errors;
    }

    public String getData() {
        return data;
    }
}
