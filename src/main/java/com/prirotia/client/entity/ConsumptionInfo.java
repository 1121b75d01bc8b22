/*
 * Mirrors a consumption-fee response: an outer code and message around an object with power,
 * prices, total cost and a list of time-windowed price rules. Every value, numbers included, is
 * held as a String, so callers must parse before doing arithmetic. The nested beans only carry
 * getters and setters, and their field names match the JSON keys shown in the sample comments.
 */
package com.prirotia.client.entity;

import java.util.List;

public class ConsumptionInfo {

    /**
     * code : 200
     * message : success
     * object : {"power":"60","electricityPrice":"10","servicePrice":"10","authServicePrice":"10","cost":"110","partChargeRuleList":[{"ruleTime":"10:00-20:00","electricityPrice":"20","servicePrice":"20","authServicePrice":"20"}]}
     */

    private String code;
    private String message;
    private ObjectBean object;

    /**
     * code is a String such as "200", so compare it with equals rather than ==.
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
         * power : 60
         * electricityPrice : 10
         * servicePrice : 10
         * authServicePrice : 10
         * cost : 110
         * partChargeRuleList : [{"ruleTime":"10:00-20:00","electricityPrice":"20","servicePrice":"20","authServicePrice":"20"}]
         */

        private String chargeTimeLong;
        /**
         * power, the prices and cost stay raw text, as in the sample ("60", "10", "110"); nothing
         * here checks that they are numeric.
         */
        private String power;
        private String electricityPrice;
        private String servicePrice;
        private String authServicePrice;
        private String cost;
        /**
         * One entry per time window, each with its own electricity, service and auth-service
         * prices that can differ from the flat ones above, as in the sample, where 10:00-20:00 is
         * priced at 20.
         */
        private List<PartChargeRuleListBean> partChargeRuleList;

        /**
         * chargeTimeLong is not in the sample response above and stays null unless the response or
         * a caller sets it.
         */
        public String getChargeTimeLong() {
            return chargeTimeLong;
        }

        public void setChargeTimeLong(String chargeTimeLong) {
            this.chargeTimeLong = chargeTimeLong;
        }

        /**
         * Returned unparsed, so a caller adding costs together must convert the String first.
         */
        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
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
         * One time-windowed pricing rule. In the sample, ruleTime is a range string such as
         * 10:00-20:00, and it is kept here without parsing.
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
