/*
 * WeChat Pay order response holding what the client needs to start a payment: app id, partner id,
 * prepay id, nonce, timestamp and signature.
 */
package com.prirotia.client.entity;

/**
 * 微信支付下单的返回数据
 */
public class PayInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String appid;
        private String partnerid;
        private String prepayId;
        private String noncestr;
        private String timestamp;
        /**
         * The signature is computed over the other fields, so none of them may be altered before
         * the payment call.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
