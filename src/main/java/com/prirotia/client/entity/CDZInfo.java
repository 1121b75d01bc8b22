/*
 * Charging-pile detail response: one ObjectBean describes a single pile, the station it belongs
 * to, its pricing and its current state. Every field is a String, including the numeric ones, so
 * formatting and any comparison are left to the caller.
 */
package com.prirotia.client.entity;

/**
 * 充电桩信息的返回数据
 */
public class CDZInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    /**
     * prices, power and current are kept as the text received
     */
    public static class ObjectBean {

        private String chargePointId;// 充电站id
        private String name;
        private String code;// 桩号
        private String type;// 交流电桩/直流电桩
        private String maxPower;
        private String outputCurrent;
        private String electricityPrice;
        private String servicePrice;
        /**
         * Callers need a null check before showing or parsing the member price.
         */
        private String authServicePrice;// 会员价，没有时为null
        /**
         * This holds display words rather than a code, so matching on it ties callers to the exact
         * wording sent.
         */
        private String status;// 使用中/空闲 …
        private String position;

        public String getChargePointId() {
            return chargePointId;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getType() {
            return type;
        }

        public String getMaxPower() {
            return maxPower;
        }

        public String getOutputCurrent() {
            return outputCurrent;
        }

        public String getElectricityPrice() {
            return electricityPrice;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public String getAuthServicePrice() {
            return authServicePrice;
        }

        public String getStatus() {
            return status;
        }

        public String getPosition() {
            return position;
        }
    }
}
