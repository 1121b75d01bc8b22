/*
 * Holds the profile reply: a top-level code plus, inside object, six string fields for the user's
 * names, sex, picture address, birthday and phone. There are no setters, so values come from
 * deserialisation, and every field stays a raw string, birthday included.
 */
package com.prirotia.client.entity;

/**
 * 个人信息的返回数据
 */
public class UserInfo {

    private String code;
    private ObjectBean object;

    public String getCode() {
        return code;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String nickname;
        private String name;
        private String sex;
        private String pictrue;// 头像地址
        private String birthday;// yyyy-MM-dd
        private String phone;

        public String getNickname() {
            return nickname;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getPictrue() {
            return pictrue;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPhone() {
            return phone;
        }
    }
}
