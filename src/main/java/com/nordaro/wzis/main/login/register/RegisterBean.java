/*
 * Result of a registration request: a success flag plus an errors text from the server.
 */
package com.nordaro.wzis.main.login.register;

/**
 * 注册的返回.
 */
public class RegisterBean {
    private boolean success;
    private String errors;

    public boolean isSuccess() {
        return success;
    }

    public String getErrors() {
        return errors;
    }
}
