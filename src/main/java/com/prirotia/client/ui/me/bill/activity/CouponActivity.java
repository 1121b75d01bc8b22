/*
 * Shows the coupon screen: init makes the status bar translucent with light-mode colouring,
 * inflates the coupon layout through data binding and passes the activity and its binding to a new
 * ActivityCouponVM.
 */
package com.prirotia.client.ui.me.bill.activity;

import android.databinding.DataBindingUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityCouponBinding;
import com.prirotia.client.ui.base.BaseFragmentActivity;
import com.prirotia.client.ui.me.bill.vm.ActivityCouponVM;

public class CouponActivity extends BaseFragmentActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onBundleData() {

    }

    @Override
    protected void init() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ActivityCouponBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon);
        // The view model is held only by this local variable, so the activity has no reference to
        // it after init returns.
        ActivityCouponVM vm = new ActivityCouponVM(this, binding);
    }
}
