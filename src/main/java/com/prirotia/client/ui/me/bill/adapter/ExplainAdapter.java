/*
 * Shows plain text lines in a RecyclerView, one item_explain row per string, and keeps each row's
 * binding on its view holder for reuse.
 */
package com.prirotia.client.ui.me.bill.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ItemExplainBinding;

import java.util.ArrayList;
import java.util.List;

public class ExplainAdapter extends RecyclerView.Adapter<ExplainAdapter.InnerViewHolder> {
    private List<String> data = new ArrayList<>();

    /**
     * addItem appends without notifying the RecyclerView, so a caller that adds items after the
     * adapter is attached must call a notify method itself.
     */
    public void addItem(String item) {
        data.add(item);
    }

    @NonNull
    @Override
    public ExplainAdapter.InnerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemExplainBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_explain, null, false);
        return new InnerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ExplainAdapter.InnerViewHolder holder, int position) {
        // position indexes straight into data, and it stays in range because getItemCount reads
        // the size of the same list.
        holder.binding.tvContent.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The holder keeps the row binding so that onBindViewHolder sets the text through it without
     * looking views up.
     */
    class InnerViewHolder extends RecyclerView.ViewHolder {
        ItemExplainBinding binding;

        public InnerViewHolder(ItemExplainBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}
