/*
 * WeChat bind-check response that carries its own code and message next to the payload. The
 * payload holds the bind flag plus the account's nickname, phone and token.
 */
package com.prirotia.client.entity;

/**
 * 判断微信是否绑定手机号的返回数据
 */
public class BindPhoneInfo {

    private String code;
    private String message;
    private ObjectBean object;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        /**
         * The flag is compared as a string, so a check needs equals on the exact text rather than
         * a boolean test.
         */
        private String bindPhone;// "yes" 或 "no"
        private String nickname;
        private String phone;
        private String token;

        public String getBindPhone() {
            return bindPhone;
        }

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
