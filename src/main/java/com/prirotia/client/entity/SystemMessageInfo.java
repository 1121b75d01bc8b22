/*
 * Holds one page of system messages from a server reply: object carries count and list, and each
 * list entry has a send time and an HTML body. The fields have only getters, so their values can
 * be set only by reflection, as a JSON deserialiser does.
 */
package com.prirotia.client.entity;

import java.util.List;

/**
 * 系统消息的返回数据(分页)
 */
public class SystemMessageInfo {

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
         * 一条系统消息
         */
        public static class ListBean {

            private String sendDate;// yyyy-MM-dd HH:mm:ss
            private String content;// HTML

            public String getSendDate() {
                return sendDate;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
