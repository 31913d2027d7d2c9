/*
 * Reply of saving user info, parsed by Gson: a success flag and an error message.
 */
package com.nordaro.wzis.main.user;

/**
 * SaveUserInfo 的返回
 */
public class SaveUsrInfoBean {
    private boolean success;
    private String errors;

    public boolean isSuccess() {
        return success;
    }

    public String getErrors() {
        return errors;
    }
}
