/*
 * Coupon-detail response: one ObjectBean with the coupon's name, type, value fields, usage limit,
 * expiry and status. It also carries a name, phone and address, plus a referral link, activity
 * image, logo and activity text.
 */
package com.prirotia.client.entity;

/**
 * 优惠券详情的返回数据
 */
public class CouponDetailInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String couponName;
        private String name;
        private String phone;
        private String address;
        private String useLimit;
        /**
         * Type codes are strings, so compare them with equals against "1" or "2"; any other value
         * matches neither type.
         */
        private String couponType;// "1"代金券，"2"折扣券
        /**
         * Both value fields are text, so a price calculation must parse them to numbers first.
         */
        private String discount;
        private String couponPrice;
        /**
         * The expiry is text in whatever format is sent, and this class fixes no pattern for it.
         */
        private String expiryDate;
        private String couponStatus;
        /**
         * Links and image paths are plain strings, and nothing here checks that they are
         * well-formed URLs.
         */
        private String referralLink;
        private String activeImg;
        private String logo;
        private String activeDetail;

        public String getCouponName() {
            return couponName;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getUseLimit() {
            return useLimit;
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

        public String getExpiryDate() {
            return expiryDate;
        }

        public String getCouponStatus() {
            return couponStatus;
        }

        public String getReferralLink() {
            return referralLink;
        }

        public String getActiveImg() {
            return activeImg;
        }

        public String getLogo() {
            return logo;
        }

        public String getActiveDetail() {
            return activeDetail;
        }
    }
}
