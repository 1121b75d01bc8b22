/*
 * Paged station-list response: ObjectBean gives the total row count across all pages and one page
 * of ListBean stations. Each station has an id, name, address, area, coordinates, distance, free
 * count, direct and alternating pile counts, score and price. Comparing totalRow with the rows
 * loaded so far tells a caller whether more pages remain.
 */
package com.prirotia.client.entity;

import java.util.List;

/**
 * 充电站列表的返回数据(分页)
 */
public class PileListInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        /**
         * For example, a totalRow of 25 with 10 rows per page means three pages, the last holding
         * 5 rows.
         */
        private int totalRow;// 总条数
        private List<ListBean> list;

        public int getTotalRow() {
            return totalRow;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一个充电站
         */
        public static class ListBean {

            private String id;
            private String name;
            private String address;
            private String areaName;
            private String latitude;
            private String longitude;
            /**
             * A double in kilometres, so display rounding is up to the caller; for example, 1.2345
             * can be shown as 1.2.
             */
            private double distance;// 距离(km)
            private String freeCount;// 空闲桩数
            /**
             * The pile counts are ints while freeCount is text, so combining them means parsing
             * freeCount first.
             */
            private int direct;// 直流桩数
            private int alternate;// 交流桩数
            private float score;
            private String price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAddress() {
                return address;
            }

            public String getAreaName() {
                return areaName;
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

            public int getDirect() {
                return direct;
            }

            public int getAlternate() {
                return alternate;
            }

            public float getScore() {
                return score;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
