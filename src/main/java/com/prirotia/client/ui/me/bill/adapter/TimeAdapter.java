/*
 * Supplies a BaseAdapter-based list widget with one item_time_check row per recent-bill entry,
 * each labelled with its year and month. The entries come from a list the caller owns and shares
 * with the adapter.
 */
package com.prirotia.client.ui.me.bill.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ItemTimeCheckBinding;
import com.prirotia.client.entity.RecentBillDataInfo;

import java.util.List;

public class TimeAdapter extends BaseAdapter {
    private Context mContext;
    private List<RecentBillDataInfo.ObjectBean> data;

    /**
     * The caller's list itself is stored, not a copy, so later changes to it appear after
     * notifyDataSetChanged.
     */
    public TimeAdapter(Context context, List<RecentBillDataInfo.ObjectBean> list) {
        mContext = context;
        data = list;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View connerView, ViewGroup viewGroup) {
        ItemTimeCheckBinding binding;
        // A row is inflated only when no view is being recycled. Its binding is kept in the view's
        // tag, so a reused view returns the same binding without inflating again.
        if (connerView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_time_check, null, false);
            connerView = binding.getRoot();
            connerView.setTag(binding);
        } else {
            binding = (ItemTimeCheckBinding) connerView.getTag();
        }
        // The label is built as year, then 年, then month, then 月. String.concat throws if the year
        // or the month is null.
        binding.tvTime.setText(data.get(i).getYear().concat("年").concat(data.get(i).getMonth()).concat("月"));
        return connerView;
    }

    class InnerViewHolder extends RecyclerView.ViewHolder {
        public InnerViewHolder(View itemView) {
            super(itemView);

        }
    }
}
