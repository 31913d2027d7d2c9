/*
 * Parsed reply to the praise-status query for one post: success, errors, and data as an int flag.
 */
package com.nordaro.wzis.main.securityloop;

/**
 * GetCirclePraise: data 0 = 未点赞, 1 = 已点赞
 */
public class GetPraiseBean {
    private boolean success;
    private String errors;
    private int data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrors() {
        return errors;
    }

    public int getData() {
        return data;
    }
}
