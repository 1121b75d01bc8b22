/*
 * Backs a horizontal row of page dots with one boolean per dot, where true draws the pressed
 * drawable and false the normal one. Dots are appended with addItem and emptied with clear, and
 * neither call notifies, so the row only redraws once reset or another notify runs.
 */
package com.prirotia.client.widget.banner.adapter;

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
    private List<Boolean> list = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    public PointAdapter(Context context) {
        mContext=context;
    }
    public void reset(int position){
       // Every entry is rewritten, so at most one stays true: with three dots, reset(1) gives
       // false, true, false, and an out-of-range position leaves all of them false.
       for (int i=0;i<list.size();i++){
           if (i==position){
               list.set(i,true);
           }else {
               list.set(i,false);
           }
       }
        notifyDataSetChanged();
    }
    public void clear(){
        // With no notify here, the view keeps its old count until reset runs.
        list.clear();
    }
    public void addItem(boolean isSelect){
        list.add(isSelect);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mLayoutInflater = LayoutInflater.from(mContext);
        View itemView = mLayoutInflater.inflate(R.layout.item_banner_point, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        holder.ivPoint = (ImageView) itemView.findViewById(R.id.iv_image);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        boolean isSelect = list.get(position);
        if (isSelect) {
            holder.ivPoint.setBackgroundResource(R.drawable.banner_point_press);
        } else {
            holder.ivPoint.setBackgroundResource(R.drawable.banner_point_normal);
        }
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPoint;
        public ViewHolder(View itemView) {
            super(itemView);
            ivPoint=(ImageView) itemView.findViewById(R.id.iv_image);
        }
    }
}
