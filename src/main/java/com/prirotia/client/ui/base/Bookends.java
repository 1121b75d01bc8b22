/*
 * Works by position arithmetic: positions below the header count map to header views, and the rest
 * shift down by that count into the wrapped adapter. Header views are handed out as they are, not
 * inflated, and are never bound.
 */
package com.prirotia.client.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows header views above its items. Each header takes a view type of its
 * own (below 0), so the wrapped adapter's types stay as they are.
 */
public class Bookends<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final T mBase;
    private final List<View> mHeaders = new ArrayList<>();

    public Bookends(T base) {
        mBase = base;
    }

    public void addHeader(View view) {
        mHeaders.add(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 headers, position 0 gives type -1, position 1 gives -2, and position 4
        // asks the wrapped adapter about its position 2.
        if (position < mHeaders.size()) {
            return -1 - position;
        }
        return mBase.getItemViewType(position - mHeaders.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Relies on the wrapped adapter using only non-negative view types, because a negative
        // type would be read as a header index.
        if (viewType < 0) {
            View header = mHeaders.get(-1 - viewType);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return mBase.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= mHeaders.size()) {
            // Headers need no binding, so only the wrapped positions pass through, shifted by the
            // header count.
            mBase.onBindViewHolder(holder, position - mHeaders.size());
        }
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mBase.getItemCount();
    }
}
