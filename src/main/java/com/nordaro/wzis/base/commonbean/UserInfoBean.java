/*
 * Response holder for user info: a list of UserInfo records, each a flat set of string fields
 * exposed only through getters.
 */
package com.nordaro.wzis.base.commonbean;

import java.util.List;

/**
 * GetUserInfo 的返回：data[0] 为当前用户
 */
public class UserInfoBean {
    /**
     * Null unless filled, since there is no setter or initializer. Callers reading data[0] must
     * check for null and for an empty list.
     */
    private List<UserInfo> data;

    public List<UserInfo> getData() {
        return data;
    }

    /**
     * Static, so records can be created without an outer UserInfoBean instance.
     */
    public static class UserInfo {
        /**
         * Every field, including the ids, is a String, so ids compare with equals rather than
         * numerically.
         */
        private String id;
        private String nikename;
        private String phoneNum;
        private String headUrl;
        private String complex;
        private String complexId;
        private String allowarea;
        private String allowareaId;
        private String house;
        private String houseId;
        private String bur;
        private String realName;
        private String faceStateMsg;

        public String getId() {
            return id;
        }

        public String getNikename() {
            return nikename;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getComplex() {
            return complex;
        }

        public String getComplexId() {
            return complexId;
        }

        public String getAllowarea() {
            return allowarea;
        }

        public String getAllowareaId() {
            return allowareaId;
        }

        public String getHouse() {
            return house;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getBur() {
            return bur;
        }

        public String getRealName() {
            return realName;
        }

        public String getFaceStateMsg() {
            return faceStateMsg;
        }
    }
}
