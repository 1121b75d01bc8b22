/*
 * Paged comment-message response: ObjectBean holds a count and one page of ListBean messages. Each
 * message names its sender, sender picture and car owner, and carries the reply text, the text it
 * answers and the station it concerns.
 */
package com.prirotia.client.entity;

import java.util.List;

/**
 * 评论消息的返回数据(分页)
 */
public class CommentListInfo {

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
         * 一条评论消息
         */
        public static class ListBean {

            /**
             * Parsing needs a formatter with exactly this pattern; with a mismatched pattern,
             * SimpleDateFormat.parse throws ParseException.
             */
            private String sendDate;// yyyy-MM-dd HH:mm:ss
            private String sendName;
            private String senderPicture;
            private String carOwnerName;
            private String content;
            private String toContent;
            /**
             * Lets a message lead back to its station through a string id of the same kind as
             * CDZInfo's chargePointId.
             */
            private String chargePointId;

            public String getSendDate() {
                return sendDate;
            }

            public String getSendName() {
                return sendName;
            }

            public String getSenderPicture() {
                return senderPicture;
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

            public String getChargePointId() {
                return chargePointId;
            }
        }
    }
}
