/*
 * Holds the five values of a password login request: account, password, uuid, verification code
 * and token. No getters or setters are declared, so the fields are set only through the two
 * constructors.
 */
package com.nordaro.wzis.main.login.login.bean;

public class LoginByPasswordReqBean {
    private String account;
    private String password;
    private String uuid;
    private String vcode;
    private String token;

    public LoginByPasswordReqBean(String account, String password, String uuid, String vcode, String token) {
        this.account = account;
        this.password = password;
        this.uuid = uuid;
        this.vcode = vcode;
        this.token = token;
    }

    /**
     * Leaves token at its default of null, for a request that carries no token.
     */
    public LoginByPasswordReqBean(String account, String password, String uuid, String vcode) {

        this.account = account;
        this.password = password;
        this.uuid = uuid;
        this.vcode = vcode;
    }

}
