/*
 * Login response: the nickname, phone and token of the signed-in account, the same three fields
 * that BindPhoneInfo's payload returns.
 */
package com.prirotia.client.entity;

/**
 * 登录的返回数据
 */
public class LoginInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String nickname;
        private String phone;
        private String token;

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getToken() {
            return token;
        }
    }
}
