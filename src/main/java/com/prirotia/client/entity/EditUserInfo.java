/*
 * Response to a birthday change; it returns the saved birthday as a date string for the caller to
 * show.
 */
package com.prirotia.client.entity;

/**
 * 修改生日的返回数据
 */
public class EditUserInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String birthday;// yyyy-MM-dd

        public String getBirthday() {
            return birthday;
        }
    }
}
