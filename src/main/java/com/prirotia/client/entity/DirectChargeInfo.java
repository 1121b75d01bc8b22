/*
 * Real-time data for a direct charge: station, elapsed and remaining time, cost, voltage, current,
 * power and battery level, all as text.
 */
package com.prirotia.client.entity;

/**
 * 直充的实时信息的返回数据
 */
public class DirectChargeInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String chargePoint;
        private String chargeTime;
        private String chargeLeftTime;
        private String cost;
        private String volt;
        private String current;
        private String power;
        /**
         * Because the name is all capitals, its getter is getSOC. The value is a percentage string
         * that must be parsed before any numeric use, for example "80" to 80.
         */
        private String SOC;// 电量百分比

        public String getChargePoint() {
            return chargePoint;
        }

        public String getChargeTime() {
            return chargeTime;
        }

        public String getChargeLeftTime() {
            return chargeLeftTime;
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

        public String getSOC() {
            return SOC;
        }
    }
}
