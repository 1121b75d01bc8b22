/*
 * Renders each reply under a comment as one HTML-styled line and reports taps on that line through
 * the base adapter's child-click listener.
 */
package com.prirotia.client.ui.map.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirotia.client.R;
import com.prirotia.client.entity.CommentInfo;

public class PileReplyAdapter extends BaseQuickAdapter<CommentInfo.ObjectBean.ListBean.CommentReplyListBean,BaseViewHolder>{

    /**
     * Index of the parent comment. Every row's tv_content is tagged with it as a string, so a tap
     * handler can parse which comment the reply belongs to.
     */
    private int position;
    public PileReplyAdapter(int position) {
        super(R.layout.item_pile_reply);
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentInfo.ObjectBean.ListBean.CommentReplyListBean item) {
        String AllString = "";
        // With a non-empty target the line reads author, a fixed connector word, target, then a
        // colon and the text; otherwise it reads just author, colon and text.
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
