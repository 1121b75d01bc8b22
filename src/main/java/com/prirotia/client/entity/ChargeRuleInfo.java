/*
 * Station pricing response: the energy and service prices as text, plus a numeric member price.
 */
package com.prirotia.client.entity;

/**
 * 充电站收费规则的返回数据
 */
public class ChargeRuleInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String electricityPrice;
        private String servicePrice;
        /**
         * As a primitive double, it keeps the default 0.0 if nothing sets it, which falls in the
         * no-member-price case.
         */
        private double authServicePrice;// 会员价，不大于0时没有

        public String getElectricityPrice() {
            return electricityPrice;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public double getAuthServicePrice() {
            return authServicePrice;
        }
    }
}
