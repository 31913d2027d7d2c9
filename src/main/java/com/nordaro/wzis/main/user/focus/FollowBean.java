/*
 * Gson target for the followed-users reply: a success flag, an error message and one entry per
 * followed user.
 */
package com.nordaro.wzis.main.user.focus;

import java.util.List;

/**
 * GetFollowUserList 的返回：我关注的用户
 */
public class FollowBean {
    private boolean success;
    private String errors;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrors() {
        return errors;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One followed user: id, name, phone and a head image address, each a string left null when
     * the JSON lacks it.
     */
    public static class DataBean {
        private String followerId;
        private String followerName;
        private String followerPhone;
        private String headUrl;

        public String getFollowerId() {
            return followerId;
        }

        public String getFollowerName() {
            return followerName;
        }

        public String getFollowerPhone() {
            return followerPhone;
        }

        public String getHeadUrl() {
            return headUrl;
        }
    }
}
