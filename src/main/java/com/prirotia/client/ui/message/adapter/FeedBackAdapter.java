/*
 * Fills one item_feed_back row from a feedback reply. The send date is formatted as in the comment
 * list, and the sender, car owner, content and reply fields are copied into their text views.
 */
package com.prirotia.client.ui.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirotia.client.R;
import com.prirotia.client.entity.FeedBackListInfo;
import com.prirotia.client.utils.DateUtil;

public class FeedBackAdapter extends BaseQuickAdapter<FeedBackListInfo.ObjectBean.ListBean, BaseViewHolder> {

    public FeedBackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackListInfo.ObjectBean.ListBean item) {
        helper.setText(R.id.tv_time, DateUtil.getFormatDateStr(DateUtil.stringToDate(item.getSendDate(), DateUtil.yearMonthDayTimeFormat), DateUtil.yearMonthDayMinuteFormat).replace("-", "/"));
        helper.setText(R.id.tv_sender_name,item.getSendName());
        helper.setText(R.id.tv_car_owner_name,item.getCarOwnerName());
        // Drops the fixed greeting that opens a handled reply, so that only the result text
        // remains; getContent() must not be null, because replace is called on it.
        helper.setText(R.id.tv_content,item.getContent().replace("您好！您的反馈已处理，处理结果为：",""));
        helper.setText(R.id.tv_to_content,item.getToContent());
    }
}
