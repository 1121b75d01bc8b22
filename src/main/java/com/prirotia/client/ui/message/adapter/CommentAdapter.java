/*
 * Fills one item_comment row from a received comment. The send date is parsed with the full
 * date-time format and shown to the minute, with every dash turned into a slash. Four text fields
 * are copied unchanged, and the sender picture is loaded into a Fresco view.
 */
package com.prirotia.client.ui.message.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prirotia.client.R;
import com.prirotia.client.entity.CommentListInfo;
import com.prirotia.client.utils.DateUtil;

public class CommentAdapter extends BaseQuickAdapter<CommentListInfo.ObjectBean.ListBean,BaseViewHolder> {

    public CommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListInfo.ObjectBean.ListBean item) {

        helper.setText(R.id.tv_time, DateUtil.getFormatDateStr(DateUtil.stringToDate(item.getSendDate(), DateUtil.yearMonthDayTimeFormat), DateUtil.yearMonthDayMinuteFormat).replace("-", "/"));
        helper.setText(R.id.tv_sender_name,item.getSendName());
        helper.setText(R.id.tv_car_owner_name,item.getCarOwnerName());
        helper.setText(R.id.tv_send_content,item.getContent());
        helper.setText(R.id.tv_to_content,item.getToContent());
        // This only registers the tv_comment view for child clicks; the listener in
        // ActivityCommentListVM opens the pile comment list for the clicked row.
        helper.addOnClickListener(R.id.tv_comment);

        SimpleDraweeView ivImageView = helper.getView(R.id.iv_user_image);
        // Uri.parse rejects null, so a missing picture sets Uri.EMPTY and a recycled row does not
        // keep another sender's picture.
        if (item.getSenderPicture() != null){
            ivImageView.setImageURI(Uri.parse(item.getSenderPicture()));
        } else {
            ivImageView.setImageURI(Uri.EMPTY);
        }
    }
}
