package com.nordaro.wzis.wxapi;

import com.nordaro.wzis.base.commonbean.UserInfoBean;

/**
 * 微信登录 (WxLogin) 的返回. data.code "0": the openid is bound, token and user are given;
 * "405": not bound yet, openid and unionid are given.
 */
public class WXUserInfoBean {
    private boolean success;
    private String errors;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrors() {
        return errors;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String code;
        private String token;
        private UserInfoBean.UserInfo user;
        private String openid;
        private String unionid;

        public String getCode() {
            return code;
        }

        public String getToken() {
            return token;
        }

        public UserInfoBean.UserInfo getUser() {
            return user;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUnionid() {
            return unionid;
        }
    }
}
