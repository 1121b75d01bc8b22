/*
 * Grid adapter for the recharge amount blocks, keeping a single-choice selection in each block's
 * own check flag. Items arrive through addItem, and the caller must call notifyDataSetChanged
 * itself because addItem does not. Each bound row stores its position as a string tag and sends
 * its clicks to this adapter, which toggles the selection and redraws every row. The view model
 * then reads the choice through isCheck and getCheck.
 */
package com.prirotia.client.ui.me.wallet.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ItemRechargeMoneyBinding;
import com.prirotia.client.entity.RechargeInfo;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.InnerViewHolder> implements View.OnClickListener {
    private Context mContext;

    class InnerViewHolder extends RecyclerView.ViewHolder {
        ItemRechargeMoneyBinding binding;

        public InnerViewHolder(ItemRechargeMoneyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public RechargeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Backing list; its order is the grid order and supplies the index stored in each row's click
     * tag.
     */
    private List<RechargeInfo.ObjectBean.BlockListBean> arrays = new ArrayList<>();

    public boolean isCheck() {
        boolean isCheck = false;
        for (RechargeInfo.ObjectBean.BlockListBean bean : arrays) {
            if (bean.isCheck()) {
                isCheck = true;
                break;
            }
        }
        return isCheck;
    }

    /**
     * Returns the first checked block, or null when none is checked, so callers test isCheck
     * first.
     */
    public RechargeInfo.ObjectBean.BlockListBean getCheck() {
        RechargeInfo.ObjectBean.BlockListBean blockListBean = null;
        for (RechargeInfo.ObjectBean.BlockListBean bean : arrays) {
            if (bean.isCheck()) {
                blockListBean = bean;
                break;
            }
        }
        return blockListBean;
    }

    public void addItem(RechargeInfo.ObjectBean.BlockListBean blockListBean) {
        arrays.add(blockListBean);
    }

    @Override
    @NonNull
    public InnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRechargeMoneyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recharge_money, parent, false);
        InnerViewHolder holder = new InnerViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull InnerViewHolder holder, int position) {
        holder.binding.setEvent(this);
        // the position is read back in onClick
        holder.itemView.setTag(String.valueOf(position));

        // The background follows the check flag; setCheck rebinds all rows so only the chosen one
        // shows bg_money_check.
        if (arrays.get(position).isCheck()) {
            holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_money_check));
        } else {
            holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_money_normal));
        }
        holder.binding.tvPrice.setText(arrays.get(position).getPayFee());
        // The bonus label appears only for a positive gift fee, e.g. giveFee 20 shows the text
        // with 20 between the prefix and the unit; zero or less hides it.
        if (arrays.get(position).getGiveFee() > 0) {
            holder.binding.tvGiveMoney.setText("赠送".concat(String.valueOf(arrays.get(position).getGiveFee())).concat("元"));
            holder.binding.tvGiveMoney.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvGiveMoney.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return arrays.size();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_item:
                // Parses back the string tag set in onBindViewHolder; clicks from other ids are
                // ignored.
                int position = Integer.parseInt(view.getTag().toString());
                setCheck(position);
                break;
            default:
                break;
        }
    }

    // toggles the clicked item and unchecks all others
    private void setCheck(int position) {
        // Clicking position 1 while 1 is checked leaves nothing checked; clicking 2 instead checks
        // 2 and clears 1. notifyDataSetChanged then rebinds every row.
        for (int i = 0; i < arrays.size(); i++) {
            if (position == i) {
                arrays.get(position).setCheck(!arrays.get(position).isCheck());
            } else {
                arrays.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
    }
}
