/*
 * Binds usable coupons to item_coupon rows for BaseQuickAdapter. Each row shows the name, expiry,
 * use limit and status. It then shows either a discount or a money amount, chosen by coupon type,
 * and registers the row container for child clicks.
 */
package com.prirotia.client.ui.me.bill.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirotia.client.R;
import com.prirotia.client.entity.CouponInfo;

public class CouponAdapter extends BaseQuickAdapter<CouponInfo.ObjectBean.UsableCouponBean, BaseViewHolder> {
    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponInfo.ObjectBean.UsableCouponBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_time, "有效期至" + item.getExpiryDate());
        helper.setText(R.id.tv_content, item.getUseLimit());
        helper.setText(R.id.tv_expiry_label, item.getCouponStatus());

        // Type "2" shows the discount with the money label hidden, and type "1" shows the coupon
        // price with the label. Any other type changes neither view, so a recycled row keeps the
        // visibility and amount it last had. Because equals is called on getCouponType, a null
        // type throws.
        if (item.getCouponType().equals("2")) {
            helper.setVisible(R.id.tv_money_label, false);
            helper.setVisible(R.id.tv_discount, true);

            helper.setText(R.id.tv_price_content, String.valueOf(item.getDiscount()));
        } else if (item.getCouponType().equals("1")) {
            helper.setVisible(R.id.tv_money_label, true);
            helper.setVisible(R.id.tv_discount, false);

            helper.setText(R.id.tv_price_content, String.valueOf(item.getCouponPrice()));
        }
        // Taps on ll_item_coupon go, with the row position, to whatever OnItemChildClickListener
        // the owner set.
        helper.addOnClickListener(R.id.ll_item_coupon);


    }
}
