/*
 * Lists one month's charging records in a RecyclerView. Callers fill the list with addItem or
 * empty it with clear, and onBindViewHolder formats each record's date, charging point, pile code
 * and amount into an item_recharge_month_reocrd row.
 */
package com.prirotia.client.ui.me.bill.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ItemRechargeMonthReocrdBinding;
import com.prirotia.client.entity.MonthBillDataInfo;

import java.util.ArrayList;
import java.util.List;

public class RechargeMonthAdapter extends RecyclerView.Adapter<RechargeMonthAdapter.InnerViewHolder> {
    private List<MonthBillDataInfo.ObjectBean> data = new ArrayList<>();

    /**
     * Neither addItem nor clear notifies the RecyclerView, so the caller must call
     * notifyDataSetChanged or a similar method after changing the list.
     */
    public void addItem(MonthBillDataInfo.ObjectBean item) {
        data.add(item);
    }

    public void clear() {
        data.clear();
    }

    @NonNull
    @Override
    public InnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so its layout params
        // come from the RecyclerView while RecyclerView attaches the view itself.
        ItemRechargeMonthReocrdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recharge_month_reocrd, parent, false);
        return new InnerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InnerViewHolder holder, int position) {
        holder.binding.tvTime.setText(data.get(position).getChargeDate());

        // The point name is wrapped in a fixed phrase, so a name N gives "在N充电".
        String reslut = "在" + data.get(position).getChargePointName() + "充电";
        holder.binding.tvAddress.setText(reslut);
        holder.binding.tvCode.setText("桩号"+data.get(position).getChargePileCode());

        // String concatenation appends the unit 元 to whatever getChargeMoney returns; for example,
        // 12.5 becomes "12.5元".
        holder.binding.tvMoney.setText(data.get(position).getChargeMoney()+"元");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        ItemRechargeMonthReocrdBinding binding;

        public InnerViewHolder(ItemRechargeMonthReocrdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
