/*
 * Response about a charge in progress: the pile code plus a pileType string whose two values
 * separate ordinary charging from direct charging.
 */
package com.prirotia.client.entity;

/**
 * 正在充电的信息的返回数据
 */
public class ChargingMsgInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String pileType;// "1"充电，"2"直充
        private String pileCode;

        public String getPileType() {
            return pileType;
        }

        public String getPileCode() {
            return pileCode;
        }
    }
}
