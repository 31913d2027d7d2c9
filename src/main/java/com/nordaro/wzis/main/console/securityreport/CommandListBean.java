/*
 * Parsed comment-list answer: a success flag, an error text and a list of comments. Each comment
 * carries the author's user name, its creation time as text, and the content.
 */
package com.nordaro.wzis.main.console.securityreport;

import java.util.List;

/**
 * GetCommentList: 评论列表
 */
public class CommandListBean {
    private boolean success;
    private String errors;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    /**
     * This is the server's message text; nothing here checks it against the success flag.
     */
    public String getErrors() {
        return errors;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userName;
        // yyyy-MM-dd HH:mm:ss
        private String createTime;
        private String content;

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
