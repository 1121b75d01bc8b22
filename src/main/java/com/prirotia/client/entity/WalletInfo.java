/*
 * Holds the wallet reply: object carries the balance and bonus amounts as strings exactly as sent,
 * so any arithmetic on them needs parsing first.
 */
package com.prirotia.client.entity;

/**
 * 钱包余额的返回数据
 */
public class WalletInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String showMoney;// 余额
        private String rewardAmt;// 赠送金额，没有时为null

        public String getShowMoney() {
            return showMoney;
        }

        public String getRewardAmt() {
            return rewardAmt;
        }
    }
}
