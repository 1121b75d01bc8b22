/*
 * Draws a row of banner indicator dots, one Boolean per page, where true shows the pressed
 * drawable and false the normal one. The caller fills the list with clear and addItem, which do
 * not notify, then calls reset to select one page and redraw every dot.
 */
package com.prirotia.client.ui.map.banner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prirotia.client.R;

import java.util.ArrayList;
import java.util.List;

public class PointAdapter extends RecyclerView.Adapter<PointAdapter.ViewHolder> {


    private List<Boolean>list;
    private LayoutInflater mLayoutInflater;
    private Context mContext;


    public PointAdapter(Context context) {
        list = new ArrayList<>();
        this.mContext = context;
    }

    /**
     * Sets exactly the given index true and all others false; a position outside the list leaves
     * every dot unselected. With three dots, reset(1) gives false, true, false.
     */
    public void reset(int position) {
        for (int i = 0; i < list.size();i++) {
            if (i == position) {
                list.set(i, true);
            } else {
                list.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Makes no notify call, so the change shows only after reset or an explicit notify.
     */
    public void clear() {
        list.clear();
    }

    public void addItem(boolean select) {
        list.add(select);
    }

    @Override
    public PointAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View view = mLayoutInflater.inflate(R.layout.item_banner_point,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.ivPoint = (ImageView) view.findViewById(R.id.iv_image);
        return viewHolder;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPoint;
        public ViewHolder(View itemView) {
            super(itemView);
            ivPoint = (ImageView) itemView.findViewById(R.id.iv_image);
        }
    }

    @Override
    public void onBindViewHolder(PointAdapter.ViewHolder holder, int position) {

        if (list.get(position)) {
            holder.ivPoint.setBackgroundResource(R.drawable.banner_point_press);
        } else {
            holder.ivPoint.setBackgroundResource(R.drawable.banner_point_normal);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
