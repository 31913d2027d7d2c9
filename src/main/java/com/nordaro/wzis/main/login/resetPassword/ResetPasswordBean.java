/*
 * Server result of a password change: a success flag and an errors text.
 */
package com.nordaro.wzis.main.login.resetPassword;

/**
 * 修改密码的返回.
 */
public class ResetPasswordBean {
    private boolean success;
    private String errors;

    public boolean isSuccess() {
        return success;
    }

    public String getErrors() {
        return errors;
    }
}
