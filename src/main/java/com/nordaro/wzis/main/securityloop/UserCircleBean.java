/*
 * Parsed circle-list reply: success, errors, and data as the list of posts that
 * SecurityLoopChildFragment displays.
 */
package com.nordaro.wzis.main.securityloop;

import java.io.Serializable;
import java.util.List;

/**
 * GetCircleList: 一个类型的帖子, newest first
 */
public class UserCircleBean {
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
     * One post; handed to ContentActivity as the extra "data".
     */
    public static class DataBean implements Serializable {
        private String id;
        // 发表人的用户id
        private String optorCode;
        private String title;
        // JSON array of blocks {"type":"text"|"img","content":...}
        private String content;
        /**
         * The list shows niceName when it is non-null, and phone otherwise.
         */
        private String niceName;
        private String phone;
        private String imgUrl;
        /**
         * Passed separately as the key_head_url extra when a post is opened.
         */
        private String headUrl;
        // yyyy-MM-dd HH:mm:ss
        private String createTime;

        public String getId() {
            return id;
        }

        public String getOptorCode() {
            return optorCode;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getNiceName() {
            return niceName;
        }

        public String getPhone() {
            return phone;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
