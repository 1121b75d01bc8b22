/*
 * Shows each charging-pile row of a search list by filling an item layout with the area name, the
 * distance followed by "km", the name, a star score, the price with a per-unit suffix and the
 * free-pile count. The distance and detail areas are registered as child-click targets, so the
 * list's owner decides what a tap on either one does.
 */
package com.prirotia.client.ui.map.fragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.idlestar.ratingstar.RatingStarView;
import com.prirotia.client.R;
import com.prirotia.client.entity.PileListInfo;
import com.prirotia.client.utils.NumberUtils;

import java.util.List;

public class RechargePileAdapter extends BaseQuickAdapter<PileListInfo.ObjectBean.ListBean, BaseViewHolder> {

    /**
     * Same list object handed to the base adapter, so addItem changes the shown rows directly; it
     * does not notify the adapter, so a new row appears only after a later refresh, and it needs a
     * non-null list at construction.
     */
    private   List<PileListInfo.ObjectBean.ListBean> data ;

    public   RechargePileAdapter(int layoutResId, @Nullable List<PileListInfo.ObjectBean.ListBean> data) {
        super(layoutResId,data);
        this.data = data;
    }

    public void addItem(PileListInfo.ObjectBean.ListBean bean){
        data.add(bean);
    }

    @Override
    protected void convert(BaseViewHolder helper, PileListInfo.ObjectBean.ListBean item) {

        helper.setText(R.id.tv_address,item.getAreaName())
                .setText(R.id.tv_distance,NumberUtils.format2(item.getDistance())+"km")
                .setText(R.id.tv_name,item.getName());

        RatingStarView ratingBar  = helper.getView(R.id.rb_score);

        ratingBar.setRating(item.getScore());

        // Registering these two views sends taps on them to the owner's OnItemChildClickListener
        // with the row position, instead of to a plain item click.
        helper.addOnClickListener(R.id.ll_distance);
        helper. addOnClickListener(R.id.ll_detail);

        helper.setText(R.id.tv_price, String.valueOf(item.getPrice())+"元/度");

        helper.setText(R.id.tv_free_count, "空闲桩:  "+item.getFreeCount()+"个");

    }
}
