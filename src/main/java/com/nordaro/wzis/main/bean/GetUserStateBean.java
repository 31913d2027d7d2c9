/*
 * Holds the parsed answer of the user-state request: a success flag, an error text and a list of
 * entries. Each entry carries three int role flags, and there are only getters, so callers read
 * these values but cannot change them.
 */
package com.nordaro.wzis.main.bean;

import java.util.List;

/**
 * 用户身份 (Permit/GetUserState): data[0] holds isadmin, issecurity, isguide.
 */
public class GetUserStateBean {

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
         * The flags are plain ints; any meaning of 0 or 1 belongs to the caller.
         */
        private int isadmin;
        private int issecurity;
        private int isguide;

        public int getIsadmin() {
            return isadmin;
        }

        public int getIssecurity() {
            return issecurity;
        }

        public int getIsguide() {
            return isguide;
        }
    }
}
