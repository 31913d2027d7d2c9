/*
 * Server reply to setting or clearing a praise: a success flag and an errors text.
 */
package com.nordaro.wzis.main.securityloop;

/**
 * SetPraise: 点赞 / 取消点赞
 */
public class SetPraiseBean {
    private boolean success;
    private String errors;

    public boolean isSuccess() {
        return success;
    }

    public String getErrors() {
        return errors;
    }
}
