/*
 * Station terminal-list response: ObjectBean pairs a count with a list of ListBean terminals. Each
 * terminal has a pile code, position and status from the response, plus label and diver, which are
 * filled only through their setters.
 */
package com.prirotia.client.entity;

import java.util.List;

/**
 * 充电站的终端列表的返回数据
 */
public class PileDetailInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一个终端；label 和 diver 只在客户端使用
         */
        public static class ListBean {

            private String code;// 桩号
            private String position;
            private String status;
            /**
             * setLabel stores whatever it is given, so padding is up to the caller; for example,
             * String.format("%02d", 1) gives "01".
             */
            private String label;// 序号，如"01"
            /**
             * This stays false until setDiver is called.
             */
            private boolean diver;// 是否显示分割线

            public String getCode() {
                return code;
            }

            public String getPosition() {
                return position;
            }

            public String getStatus() {
                return status;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public boolean isDiver() {
                return diver;
            }

            public void setDiver(boolean diver) {
                this.diver = diver;
            }
        }
    }
}
