/*
 * Paged consumption-record response: ObjectBean holds one page of ListBean entries and a lastPage
 * flag that tells the caller whether another page exists.
 */
package com.prirotia.client.entity;

import java.util.List;

/**
 * 消费记录的返回数据(分页)
 */
public class ChargeOrderInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        /**
         * This is a string flag rather than a boolean: null, or any text other than the marker,
         * means the page is not known to be the last.
         */
        private String lastPage;// "yes"为最后一页
        private List<ListBean> list;

        public String getLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条消费记录
         */
        public static class ListBean {

            private String id;
            private String chargePointName;
            /**
             * The energy used is kept as text, so parse it before summing records.
             */
            private String consumeEnergy;
            private String startChargeDate;
            private String pileType;

            public String getId() {
                return id;
            }

            public String getChargePointName() {
                return chargePointName;
            }

            public String getConsumeEnergy() {
                return consumeEnergy;
            }

            public String getStartChargeDate() {
                return startChargeDate;
            }

            public String getPileType() {
                return pileType;
            }
        }
    }
}
