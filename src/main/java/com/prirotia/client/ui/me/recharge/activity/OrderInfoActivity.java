/*
 * Order detail screen. onBundleData reads the "orderId" extra from the launching intent. init then
 * inflates the layout with data binding, prepares the state frame layout, creates OrderInfoVM and
 * asks it to load that order.
 */
package com.prirotia.client.ui.me.recharge.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityOrderInfoBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.recharge.vm.OrderInfoVM;

/******************************************
 * 描述:订单详情页
 ******************************************/

public class OrderInfoActivity extends BaseActivity {

    private String  orderId;

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_info;
    }

    @Override
    protected void init() {
        ActivityOrderInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_order_info);
        initStateFrameLayout();
        OrderInfoVM viewModel = new OrderInfoVM(this, binding);
        // Uses the orderId read in onBundleData. If the intent carried no "orderId" extra, null is
        // passed.
        viewModel.requestForChargeOrder(orderId);
    }

    @Override
    protected void onBundleData() {
        orderId = getIntent().getStringExtra("orderId");
    }


}
