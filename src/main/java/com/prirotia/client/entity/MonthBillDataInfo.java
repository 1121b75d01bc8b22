/*
 * One month's bill: getObject() returns a list of charge sessions, each with a date, station name,
 * pile code and amount.
 */
package com.prirotia.client.entity;

import java.util.List;

/**
 * 某月账单的返回数据
 */
public class MonthBillDataInfo {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * 一次充电
     */
    public static class ObjectBean {

        private String chargeDate;
        private String chargePointName;
        private String chargePileCode;
        /**
         * The amount is text, so summing a month means parsing each value first; for example,
         * "12.5" and "7.5" give 20.0.
         */
        private String chargeMoney;

        public String getChargeDate() {
            return chargeDate;
        }

        public String getChargePointName() {
            return chargePointName;
        }

        public String getChargePileCode() {
            return chargePileCode;
        }

        public String getChargeMoney() {
            return chargeMoney;
        }
    }
}
