/*
 * Binds each bill entry to a row: its remark, its recharge date reparsed from the full date-time
 * format into the month-day-time format, and its recharge quantity parsed as a double and passed
 * through NumberUtils.format2.
 */
package com.prirotia.client.ui.me.wallet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirotia.client.R;
import com.prirotia.client.entity.BillInfo;
import com.prirotia.client.utils.DateUtil;
import com.prirotia.client.utils.NumberUtils;

import java.util.List;

public class WalletAdapter extends BaseQuickAdapter<BillInfo.ObjectBean, BaseViewHolder> {
    public WalletAdapter(int layoutResId, @Nullable List<BillInfo.ObjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillInfo.ObjectBean item) {
        helper.setText(R.id.tv_title, item.getRemark());
        String str = DateUtil.getFormatDateStr(DateUtil.stringToDate(item.getRechargeDate(), DateUtil.yearMonthDayTimeFormat), DateUtil.monthDayTimeFormat);
        helper.setText(R.id.tv_time, str);
        // Double.parseDouble throws NumberFormatException if the quantity is not numeric, and
        // NullPointerException if it is null.
        helper.setText(R.id.tv_money, NumberUtils.format2(Double.parseDouble(item.getRechargeQuantity())));
    }
}
