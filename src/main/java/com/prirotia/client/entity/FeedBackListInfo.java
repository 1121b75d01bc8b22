/*
 * Paged feedback-message response: ObjectBean pairs a total count with one page of ListBean
 * messages. Each message has a date, sender, car owner, reply text and the text it answers.
 */
package com.prirotia.client.entity;

import java.util.List;

/**
 * 反馈消息的返回数据(分页)
 */
public class FeedBackListInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        /**
         * As a primitive int, the count reads 0 if nothing sets it.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一条反馈消息
         */
        public static class ListBean {

            private String sendDate;// yyyy-MM-dd HH:mm:ss
            private String sendName;
            private String carOwnerName;
            private String content;
            /**
             * This bean has the same shape as a comment message minus the sender picture and the
             * station id.
             */
            private String toContent;

            public String getSendDate() {
                return sendDate;
            }

            public String getSendName() {
                return sendName;
            }

            public String getCarOwnerName() {
                return carOwnerName;
            }

            public String getContent() {
                return content;
            }

            public String getToContent() {
                return toContent;
            }
        }
    }
}
