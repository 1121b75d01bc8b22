/*
 * Real-time data for an ordinary charge: station, elapsed time, cost, voltage, current and power,
 * all as text. Unlike the direct-charge data, it has no remaining time or battery level.
 */
package com.prirotia.client.entity;

/**
 * 充电的实时信息的返回数据
 */
public class RTChargeInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String chargePoint;
        /**
         * Elapsed time as text in whatever format is sent; no unit is fixed here.
         */
        private String chargeTimeLong;
        private String cost;
        private String volt;
        private String current;
        private String power;

        public String getChargePoint() {
            return chargePoint;
        }

        public String getChargeTimeLong() {
            return chargeTimeLong;
        }

        public String getCost() {
            return cost;
        }

        public String getVolt() {
            return volt;
        }

        public String getCurrent() {
            return current;
        }

        public String getPower() {
            return power;
        }
    }
}
