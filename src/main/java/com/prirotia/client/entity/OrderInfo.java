/*
 * Mirrors a charging-order response: an outer code and message around an object that describes the
 * station, the pricing in force, the order code, and the duration, power, energy used and start
 * time of the charge. As in ConsumptionInfo, all fields are Strings. The nested
 * PartChargeRuleListBean repeats the rule bean from ConsumptionInfo rather than sharing it, so a
 * change to one does not reach the other.
 */
package com.prirotia.client.entity;

import java.util.List;

public class OrderInfo {

    /**
     * code : 200
     * message : success
     * object : {
     * "chargePointName":"星星在哪里充电站",
     * "capacity":"1000",
     * "ruleType":0,
     * "electricityPrice":"0",
     * "servicePrice":"0",
     * "authServicePrice":"0",
     * "code":"1000100005997323",
     * "chargeTimeLong":"7100",
     * "capacity":"60",
     * "power":"1.10",
     * "consumeEnergy":"0.13",
     * "startTime":"0827142756",
     * "partChargeRuleList":{}
     * }
     */

    private String code;
    private String message;
    private ObjectBean object;

    /**
     * This is the response status, such as "200". It is separate from ObjectBean.code, which in
     * the sample is a long numeric string.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {
        /**
         * chargePointName : 星星在哪里充电站
         * capacity : 1000
         * ruleType : 0
         * electricityPrice : 0
         * servicePrice : 0
         * authServicePrice : 0
         * code : 1000100005997323
         * chargeTimeLong : 7100
         * capacity : 60
         * power : 1.10
         * consumeEnergy : 0.13
         * startTime : 0827142756
         * partChargeRuleList : {}
         */

        private String chargePointId;
        private String address;
        private String chargePointName;
        private String capacity;
        /**
         * The sample sends ruleType as a JSON number, but the field is a String, so compare it as
         * text, for example "0".equals(getRuleType()).
         */
        private String ruleType;
        private String electricityPrice;
        private String servicePrice;
        private String authServicePrice;
        private String code;
        /**
         * Kept as text ("7100" in the sample) with no unit conversion here; callers decide how to
         * present it.
         */
        private String chargeTimeLong;
        private String power;
        /**
         * Energy used, as text ("0.13" in the sample); parse it before comparing it with power or
         * capacity.
         */
        private String consumeEnergy;
        /**
         * Kept as the raw digit string from the server, ten digits in the sample, and not parsed
         * here.
         */
        private String startTime;
        /**
         * Time-windowed price rules; this stays null if nothing sets it, so check it before
         * iterating.
         */
        private List<PartChargeRuleListBean> partChargeRuleList;

        public String getChargePointId() {
            return chargePointId;
        }

        public void setChargePointId(String chargePointId) {
            this.chargePointId = chargePointId;
        }

        public String getChargePointName() {
            return chargePointName;
        }

        public void setChargePointName(String chargePointName) {
            this.chargePointName = chargePointName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getChargeTimeLong() {
            return chargeTimeLong;
        }

        public void setChargeTimeLong(String chargeTimeLong) {
            this.chargeTimeLong = chargeTimeLong;
        }

        /**
         * Capacity as text ("1000" in the first sample key); no unit or range check is applied.
         */
        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        public String getConsumeEnergy() {
            return consumeEnergy;
        }

        public void setConsumeEnergy(String consumeEnergy) {
            this.consumeEnergy = consumeEnergy;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getRuleType() {
            return ruleType;
        }

        public void setRuleType(String ruleType) {
            this.ruleType = ruleType;
        }

        public String getElectricityPrice() {
            return electricityPrice;
        }

        public void setElectricityPrice(String electricityPrice) {
            this.electricityPrice = electricityPrice;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
        }

        public String getAuthServicePrice() {
            return authServicePrice;
        }

        public void setAuthServicePrice(String authServicePrice) {
            this.authServicePrice = authServicePrice;
        }

        public List<PartChargeRuleListBean> getPartChargeRuleList() {
            return partChargeRuleList;
        }

        public void setPartChargeRuleList(List<PartChargeRuleListBean> partChargeRuleList) {
            this.partChargeRuleList = partChargeRuleList;
        }

        /**
         * Same shape as the rule bean in ConsumptionInfo but a separate type, so a rule list
         * cannot be passed between the two classes without copying.
         */
        public static class PartChargeRuleListBean {
            /**
             * ruleTime : 10:00-20:00
             * electricityPrice : 20
             * servicePrice : 20
             * authServicePrice : 20
             */

            private String ruleTime;
            private String electricityPrice;
            private String servicePrice;
            private String authServicePrice;

            public String getElectricityPrice() {
                return electricityPrice;
            }

            public void setElectricityPrice(String electricityPrice) {
                this.electricityPrice = electricityPrice;
            }

            public String getServicePrice() {
                return servicePrice;
            }

            public void setServicePrice(String servicePrice) {
                this.servicePrice = servicePrice;
            }

            public String getAuthServicePrice() {
                return authServicePrice;
            }

            public void setAuthServicePrice(String authServicePrice) {
                this.authServicePrice = authServicePrice;
            }

            public String getRuleTime() {
                return ruleTime;
            }

            public void setRuleTime(String ruleTime) {
                this.ruleTime = ruleTime;
            }
        }
    }
}
