/*
 * Carries the same five login parameters as LoginByPasswordReqBean (account, password, uuid,
 * verification code and token). It declares no accessors, so each value is fixed when the object
 * is constructed.
 */
package com.nordaro.wzis.main.login.login.bean;

public class LoginByPasswordReqParamBean {
    private String account;
    private String password;
    private String uuid;
    private String vcode;
    private String token;


    public LoginByPasswordReqParamBean(String account, String password, String uuid, String vcode, String token) {
        this.account = account;
        this.password = password;
        this.uuid = uuid;
        this.vcode = vcode;
        this.token = token;
    }

    /**
     * Leaves token null. Use the five-argument form when a token has to be sent.
     */
    public LoginByPasswordReqParamBean(String account, String password, String uuid, String vcode) {
        this.account = account;
        this.password = password;
        this.uuid = uuid;
        this.vcode = vcode;
    }

}
