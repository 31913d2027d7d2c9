/*
 * Parsed answer of the one-key help phone request: a success flag, an error text and a list of
 * contacts.
 */
package com.nordaro.wzis.main.home;

import java.util.List;

/**
 * 一键求助电话 (GetSeekHelp): data is a list of {name, mobile}.
 */
public class SeekHelpBean {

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
        private String name;
        private String mobile;

        public String getName() {
            return name;
        }

        /**
         * The mobile number is kept as the server's text, with no format check here.
         */
        public String getMobile() {
            return mobile;
        }
    }
}
