/*
 * Parsed answer of the help-phone request: a success flag and a list of name and mobile pairs.
 * Unlike SeekHelpBean, it has no error text field.
 */
package com.nordaro.wzis.main.emergencyRescue;

import java.util.List;

/**
 * GetHelpMobile answer: {"success":..., "data":[{"name":..., "mobile":...}]}.
 */
public class Bean {
    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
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

        public String getMobile() {
            return mobile;
        }
    }
}
