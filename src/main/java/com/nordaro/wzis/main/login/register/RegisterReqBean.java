/*
 * Write-only request body for registration: the fields are set through setters and read only by
 * JSON serialization, which uses the field names as keys.
 */
package com.nordaro.wzis.main.login.register;

/**
 * 注册请求体, sent as JSON {"code","password","phoneNumber","uuid"}.
 */
public class RegisterReqBean {
    private String code;
    private String password;
    private String phoneNumber;
    private String uuid;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
