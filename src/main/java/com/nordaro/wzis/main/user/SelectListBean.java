/*
 * Gson target for the community, unit and house list replies: a success flag, an error message and
 * the entries, each an id with a display name.
 */
package com.nordaro.wzis.main.user;

import java.util.List;

/**
 * GetCommunityList / GetUnitList / GetHouseList 的返回：[{id, name}]
 */
public class SelectListBean {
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
     * One row; the list shows its name.
     */
    public static class DataBean {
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
