/*
 * Binds charger entries into rows showing label, code, position and status, with no divider
 * handling; the caller supplies a row layout that holds all four text ids.
 */
package com.prirotia.client.ui.map.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirotia.client.R;
import com.prirotia.client.entity.PileDetailInfo;

public class PileListAdapter  extends BaseQuickAdapter<PileDetailInfo.ObjectBean.ListBean, BaseViewHolder>{

    public PileListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PileDetailInfo.ObjectBean.ListBean item) {
        helper.setText(R.id.id_dev_no, item.getLabel());
        helper.setText(R.id.tv_code, item.getCode());
        // A null position empties tv_position, which a recycled row may still fill.
        if (item.getPosition() != null) {
            helper.setText(R.id.tv_position, item.getPosition());
        } else {
            helper.setText(R.id.tv_position, "");
        }
        // The status is shown exactly as the entry holds it.
        helper.setText(R.id.tv_state, item.getStatus());
    }
}
