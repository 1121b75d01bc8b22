/*
 * Recent-months bill summary: getObject() lists one ObjectBean per month, with the year, month,
 * total time, money and amount.
 */
package com.prirotia.client.entity;

import java.util.List;

/**
 * 最近几个月账单的返回数据
 */
public class RecentBillDataInfo {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * 一个月的统计
     */
    public static class ObjectBean {

        private String year;
        /**
         * Comparing these as strings puts "10" before "9", so parse them to int before sorting.
         */
        private String month;// 1-12
        private String chargeTimeLong;
        private String chargeMoney;
        private String chargeAmount;

        public String getYear() {
            return year;
        }

        public String getMonth() {
            return month;
        }

        public String getChargeTimeLong() {
            return chargeTimeLong;
        }

        public String getChargeMoney() {
            return chargeMoney;
        }

        public String getChargeAmount() {
            return chargeAmount;
        }
    }
}
