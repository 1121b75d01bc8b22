/*
 * Fills one system-message row with the send date shown to the minute with slashes, and with the
 * content reduced to plain text.
 */
package com.prirotia.client.ui.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirotia.client.R;
import com.prirotia.client.entity.SystemMessageInfo;
import com.prirotia.client.utils.DateUtil;
import com.prirotia.client.utils.DelHtmlTagUtil;

/**
 * Description：系统消息list
 */
public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageInfo.ObjectBean.ListBean,BaseViewHolder> {
    public SystemMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageInfo.ObjectBean.ListBean item) {
        helper.setText(R.id.tv_time, DateUtil.getFormatDateStr(DateUtil.stringToDate(item.getSendDate(), DateUtil.yearMonthDayTimeFormat), DateUtil.yearMonthDayMinuteFormat).replace("-", "/"));
        // Tags are stripped first, so the fixed link text is then matched in the plain string
        // rather than inside the markup.
        helper.setText(R.id.tv_content, DelHtmlTagUtil.delHTMLTag(item.getContent()).replace("详情请点击会员中心>>",""));
    }
}
