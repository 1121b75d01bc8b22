/*
 * Recharge-option response with a code and a list of BlockListBean amounts. Each option pairs a
 * paid amount with a bonus amount and carries a selection flag set on the client.
 */
package com.prirotia.client.entity;

import java.util.List;

/**
 * 充值金额列表的返回数据
 */
public class RechargeInfo {

    private String code;
    private ObjectBean object;

    public String getCode() {
        return code;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private List<BlockListBean> blockList;

        public List<BlockListBean> getBlockList() {
            return blockList;
        }

        /**
         * 一个充值金额；check 只在客户端使用
         */
        public static class BlockListBean {

            private String payFee;// 充值金额(元)
            /**
             * The bonus is an int while payFee is text, so a total such as 100 plus 20 equals 120
             * needs payFee parsed first.
             */
            private int giveFee;// 赠送金额(元)
            /**
             * Nothing here enforces a single selection, so the caller must clear the other options
             * itself.
             */
            private boolean check;// 是否选中

            public String getPayFee() {
                return payFee;
            }

            public int getGiveFee() {
                return giveFee;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }
}
