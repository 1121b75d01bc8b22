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
         * A comment of the paged list: the same fields as one in the station detail.
         */
        public static class CommentListBean extends CommentInfo.ObjectBean.ListBean {
        }
    }
}
