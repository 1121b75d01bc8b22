/*
 * Binds charger entries into rows of label, code, position and status, and shows a divider line
 * only on flagged rows.
 */
package com.prirotia.client.ui.map.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirotia.client.R;
import com.prirotia.client.entity.PileDetailInfo;

public class PileDetailAdapter  extends BaseQuickAdapter<PileDetailInfo.ObjectBean.ListBean, BaseViewHolder>{

    /**
     * The caller picks the row layout, which must contain every id that convert sets.
     */
    public PileDetailAdapter(int layoutResId) {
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
        helper.setText(R.id.tv_state, item.getStatus());
        // The divider view_line is shown only when isDiver is true and is set GONE otherwise.
        if (item.isDiver()) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.view_line, false);
        }
    }

}
