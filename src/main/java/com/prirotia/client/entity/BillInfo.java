/*
 * Recharge-history response: getObject() returns the records as a list, and each record holds a
 * remark, a timestamp string and an amount string.
 */
package com.prirotia.client.entity;

import java.util.List;

/**
 * 充值记录的返回数据
 */
public class BillInfo {

    private List<ObjectBean> object;

    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * 一条充值记录
     */
    public static class ObjectBean {

        private String remark;
        private String rechargeDate;// yyyy-MM-dd HH:mm:ss
        /**
         * The amount is kept as text, so a caller must parse it before any arithmetic.
         */
        private String rechargeQuantity;// 充值金额

        public String getRemark() {
            return remark;
        }

        public String getRechargeDate() {
            return rechargeDate;
        }

        public String getRechargeQuantity() {
            return rechargeQuantity;
        }
    }
}
