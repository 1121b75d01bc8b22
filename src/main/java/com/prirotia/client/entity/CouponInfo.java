/*
 * My-coupons response split into two lists, usable and history. HistoryCouponBean only extends
 * UsableCouponBean, so both lists share the same fields, and code written for UsableCouponBean
 * also accepts a history entry.
 */
package com.prirotia.client.entity;

import java.util.List;

/**
 * 我的优惠券的返回数据
 */
public class CouponInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        /**
         * If nothing fills a list field it stays null, and iterating it then throws
         * NullPointerException.
         */
        private List<UsableCouponBean> usableCoupon;// 可用的
        private List<HistoryCouponBean> historyCoupon;// 已使用或过期的

        public List<UsableCouponBean> getUsableCoupon() {
            return usableCoupon;
        }

        public List<HistoryCouponBean> getHistoryCoupon() {
            return historyCoupon;
        }

        public static class UsableCouponBean {

            private String couponId;
            private String name;
            private String expiryDate;
            private String useLimit;
            /**
             * Both lists share this status field, which is how a history entry can show whether it
             * was used or expired.
             */
            private String couponStatus;
            /**
             * These are the same string codes as in the coupon detail; compare with equals,
             * because any other value matches neither type.
             */
            private String couponType;// "1"代金券，"2"折扣券
            private String discount;
            private String couponPrice;

            public String getCouponId() {
                return couponId;
            }

            public String getName() {
                return name;
            }

            public String getExpiryDate() {
                return expiryDate;
            }

            public String getUseLimit() {
                return useLimit;
            }

            public String getCouponStatus() {
                return couponStatus;
            }

            public String getCouponType() {
                return couponType;
            }

            public String getDiscount() {
                return discount;
            }

            public String getCouponPrice() {
                return couponPrice;
            }
        }

        /**
         * A used or expired coupon: the same fields as a usable one.
         */
        public static class HistoryCouponBean extends UsableCouponBean {
        }
    }
}
