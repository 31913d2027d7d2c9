/*
 * Gson target for the feedback history reply: success flag, error message and the entries.
 */
package com.nordaro.wzis.main.user.feedback;

import java.util.List;

/**
 * GetFeedbackList 的返回：[{content, createTime}]，新的在前
 */
public class FeedbackListBean {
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
     * One entry: the text sent and its creation time, shown as the server gives it with no
     * parsing.
     */
    public static class DataBean {
        private String content;
        private String createTime;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
