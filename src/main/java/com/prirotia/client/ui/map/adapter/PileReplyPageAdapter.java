/*
 * Builds the same reply line as PileReplyAdapter but over the paged comment model;
 * PileCommentPageAdapter creates one per comment and turns its taps into Handler messages.
 */
package com.prirotia.client.ui.map.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirotia.client.R;
import com.prirotia.client.entity.CommentPageInfo;

public class PileReplyPageAdapter extends BaseQuickAdapter<CommentPageInfo.ObjectBean.CommentListBean.CommentReplyListBean,BaseViewHolder>{

    /**
     * The parent comment's position, written into every row's tv_content tag as a string;
     * PileCommentPageAdapter parses it back with Integer.parseInt for the message's arg1.
     */
    private int position;
    public PileReplyPageAdapter(int position) {
        super(R.layout.item_pile_reply);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentPageInfo.ObjectBean.CommentListBean.CommentReplyListBean item) {
        String AllString = "";
        // A non-empty target gives author, connector word, target, colon and text; a null or empty
        // one gives author, colon and text.
        if (item.getBeReplyBy() != null && item.getBeReplyBy().length() > 0) {
            AllString = "<font color='#666666' size='24'>" + item.getReplyBy() + "</font>" + " <font color='#282828' size='24'>回复</font>" + " <font color='#666666' size='24'>" + item.getBeReplyBy() + "</font>" + "<font color='#282828' size='24'>:" + item.getReplyContent() + "</font>";
        } else {
            AllString = "<font color='#666666' size='24'>" + item.getReplyBy() + "</font>" + ":" + "<font color='#282828' size='24'>" + item.getReplyContent() + "</font>";
        }
        helper.setText(R.id.tv_content, Html.fromHtml(AllString));
        helper.setTag(R.id.tv_content, String.valueOf(position));
        helper.addOnClickListener(R.id.tv_content);
    }
}
