/*
 * Parsed reply for one post's details; the post itself sits two levels down, at data.subject.
 */
package com.nordaro.wzis.main.securityloop;

/**
 * GetSubjectForId: 帖子详情
 */
public class GetSubjectBean {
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

    /**
     * A wrapper that only carries the subject object.
     */
    public static class DataBean {
        private SubjectBean subject;

        public SubjectBean getSubject() {
            return subject;
        }

        /**
         * Header fields of the post; content still needs a second JSON parse into blocks before it
         * can be displayed.
         */
        public static class SubjectBean {
            private String optor;
            private String title;
            private String createTime;
            private int viewCount;
            // JSON array of GetSubjectContentBean
            private String content;

            public String getOptor() {
                return optor;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getViewCount() {
                return viewCount;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
