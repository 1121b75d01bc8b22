/*
 * Update-hint response with three MessageBean slots, for feedback, comment and system messages,
 * each holding at most one content string.
 */
package com.prirotia.client.entity;

/**
 * 主页面的更新提示的返回数据：三类消息各自最新的一条
 */
public class MessageInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private MessageBean feedMessage;
        private MessageBean commentMessage;
        private MessageBean sysMessage;

        public MessageBean getFeedMessage() {
            return feedMessage;
        }

        public MessageBean getCommentMessage() {
            return commentMessage;
        }

        public MessageBean getSysMessage() {
            return sysMessage;
        }

        public static class MessageBean {

            /**
             * A null check tells whether a message is present; an empty string is not null, so it
             * would still count as present.
             */
            private String content;// 没有新消息时为null

            public String getContent() {
                return content;
            }
        }
    }
}
