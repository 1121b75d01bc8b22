package com.prirotia.client.entity;

import java.util.List;

/**
 * 充电站所有评论的返回数据(分页)
 */
public class CommentPageInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String lastPage;// "yes"为最后一页
        private String count;
        private List<CommentListBean> commentList;

        public String getLastPage() {
            return lastPage;
        }

        public String getCount() {
            return count;
        }

        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        /**
         * 一条评论；position 和 divier 只在客户端使用
         */
        public static class CommentListBean {

            private String commentId;
            private String commentName;
            private String commentPicture;
            private String commentDate;
            private String content;
            private float score;
            private String photo1;
            private String photo2;
            private String photo3;
            private String isUpvote;// "1"为已点赞
            private int upvoteCount;
            private int replyCount;
            private List<CommentReplyListBean> commentReplyList;
            private int position;// 在列表中的位置
            private boolean divier;// 图片列表是否已加间距

            public String getCommentId() {
                return commentId;
            }

            public String getCommentName() {
                return commentName;
            }

            public String getCommentPicture() {
                return commentPicture;
            }

            public String getCommentDate() {
                return commentDate;
            }

            public String getContent() {
                return content;
            }

            public float getScore() {
                return score;
            }

            public String getPhoto1() {
                return photo1;
            }

            public String getPhoto2() {
                return photo2;
            }

            public String getPhoto3() {
                return photo3;
            }

            public String getIsUpvote() {
                return isUpvote;
            }

            public void setIsUpvote(String isUpvote) {
                this.isUpvote = isUpvote;
            }

            public int getUpvoteCount() {
                return upvoteCount;
            }

            public void setUpvoteCount(int upvoteCount) {
                this.upvoteCount = upvoteCount;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            public List<CommentReplyListBean> getCommentReplyList() {
                return commentReplyList;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public boolean isDivier() {
                return divier;
            }

            public void setDivier(boolean divier) {
                this.divier = divier;
            }

            /**
             * 一条回复
             */
            public static class CommentReplyListBean {

                private String replyBy;// 回复人
                private String beReplyBy;// 被回复人，没有时为空
                private String replyContent;

                public String getReplyBy() {
                    return replyBy;
                }

                public void setReplyBy(String replyBy) {
                    this.replyBy = replyBy;
                }

                public String getBeReplyBy() {
                    return beReplyBy;
                }

                public void setBeReplyBy(String beReplyBy) {
                    this.beReplyBy = beReplyBy;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public void setReplyContent(String replyContent) {
                    this.replyContent = replyContent;
                }
            }
        }
    }
}
