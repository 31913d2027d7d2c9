/*
 * Parsed answer listing circle types: a success flag, an error text and a list of entries, each
 * with an id and a name.
 */
package com.nordaro.wzis.main.console.securityreport;

import java.util.List;

/**
 * GetCircleType: 安全圈的类型 (one tab each)
 */
public class SecurityLoopTypeBean {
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

    public static class DataBean {
        /**
         * EditEssayActivity sends the first entry's id as typeId; the id is kept as text.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
