/*
 * Station detail response: one ObjectBean with the name, address, position, distance, free-pile
 * count, rating and photos.
 */
package com.prirotia.client.entity;

/**
 * 充电站详情的返回数据
 */
public class ChargePointInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String name;
        private String address;
        /**
         * Coordinates arrive as strings and must be parsed to numbers before use.
         */
        private String latitude;
        private String longitude;
        private double distance;// 距离(km)
        private String freeCount;// 空闲桩数
        private float score;
        /**
         * Split on the bar to get each URL. String.split takes a regex, so the bar must be
         * escaped, as in split("\\|"); otherwise every character becomes its own element.
         */
        private String picture;// 图片地址，以|分隔

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public double getDistance() {
            return distance;
        }

        public String getFreeCount() {
            return freeCount;
        }

        public float getScore() {
            return score;
        }

        public String getPicture() {
            return picture;
        }
    }
}
