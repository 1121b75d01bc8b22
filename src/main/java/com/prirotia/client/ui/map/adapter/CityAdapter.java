/*
 * Holds area entries for a RecyclerView and reports a tapped entry through a Handler. addItem()
 * and clear() change the list without notifying the RecyclerView, so whoever calls them has to
 * refresh it. Each bound row shows the entry's name, keeps the entry as the tag of its ll_select
 * view and sets this adapter as the binding's click listener. That is how onClick() knows which
 * entry was tapped.
 */
package com.prirotia.client.ui.map.adapter;

import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ItemCityBinding;
import com.prirotia.client.entity.AreaInfo;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.InnerViewHolder> implements View.OnClickListener{
    private List<AreaInfo.ObjectBean> arrays = new ArrayList<>();
    /**
     * Must be set before any row is tapped, since onClick() uses it without a null check.
     */
    private Handler mHandler;

    public void addItem(AreaInfo.ObjectBean innerMap) {
        arrays.add(innerMap);
    }

    public void clear() {
        arrays.clear();
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    @NonNull
    @Override
    public InnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCityBinding binding = DataBindingUtil.
                inflate(LayoutInflater.from(parent.getContext()), R.layout.item_city, parent, false);
        return new InnerViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull InnerViewHolder holder, int position) {
        holder.binding.tvAddressName.setText(arrays.get(position).getName());
        holder.binding.llSelect.setTag(arrays.get(position));
        // The layout's click binding calls onClick() on this adapter, so no per-row listener is
        // created.
        holder.binding.setEvent(this);
    }

    @Override
    public int getItemCount() {
        return arrays.size();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                // Sends what 0 with the tapped row's AreaInfo.ObjectBean as obj, read back from
                // the tag set in onBindViewHolder().
                mHandler.sendMessage(mHandler.obtainMessage(0, view.getTag()));
                break;
        }
    }


    class InnerViewHolder extends RecyclerView.ViewHolder {
        ItemCityBinding binding;

        public InnerViewHolder(ItemCityBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
