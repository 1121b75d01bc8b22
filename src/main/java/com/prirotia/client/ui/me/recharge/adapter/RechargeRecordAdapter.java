/*
 * RecyclerView adapter for charging records. convert fills each row with the station name, the
 * consumed energy with a leading minus sign, the start date and the pile type. onClick reads a row
 * position from the tapped view's tag. It then opens OrderInfoActivity with that record's id as
 * the "orderId" extra.
 */
package com.prirotia.client.ui.me.recharge.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ItemRechargeRecordBinding;
import com.prirotia.client.entity.ChargeOrderInfo;
import com.prirotia.client.ui.me.recharge.activity.OrderInfoActivity;

import java.util.List;

/******************************************
 * 描述:充电记录的Adapter
 ******************************************/

public class RechargeRecordAdapter extends BaseQuickAdapter<ChargeOrderInfo.ObjectBean.ListBean, BaseViewHolder> implements View.OnClickListener {

    /**
     * Field initializers run after the super constructor, so this holds the list that getData()
     * returns at construction.
     */
    private List<ChargeOrderInfo.ObjectBean.ListBean> arrays = getData();

    public RechargeRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeOrderInfo.ObjectBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getChargePointName());
        // The energy is prefixed with a minus sign, so 12.5 is shown as "-12.5".
        helper.setText(R.id.tv_money, "-" + item.getConsumeEnergy());
        helper.setText(R.id.tv_time, item.getStartChargeDate());
        helper.setText(R.id.tv_pliy_type, item.getPileType());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_item:
                // The tapped view's tag must hold the row index as text that parses as an int. For
                // example, tag "3" opens the fourth record in arrays.
                int position = Integer.parseInt(view.getTag().toString());
                String orderId = arrays.get(position).getId();
                // mContext launches the detail screen, which reads this extra in its onBundleData.
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("orderId", orderId);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * View holder that wraps the item binding's root view and keeps the binding for direct field
     * access.
     */
    class InnerViewHolder extends RecyclerView.ViewHolder {

        ItemRechargeRecordBinding binding;

        public InnerViewHolder(ItemRechargeRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
