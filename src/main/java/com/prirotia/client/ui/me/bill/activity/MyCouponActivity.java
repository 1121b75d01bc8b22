/*
 * Opens the detail screen for one coupon: onBundleData copies the couponId and isAble extras from
 * the launching intent into fields, and init inflates the layout through data binding and passes
 * the binding, the id and the flag to ActivityMyCouponVM.
 */
package com.prirotia.client.ui.me.bill.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityMyCouponBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.bill.vm.ActivityMyCouponVM;

public class MyCouponActivity extends BaseActivity {
    private boolean isAble;
    private String couponId;

    @Override
    public void refreshView() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void onBundleData() {
        couponId = getIntent().getStringExtra("couponId");
        // If the extra is missing, isAble falls back to false and couponId is null.
        isAble = getIntent().getBooleanExtra("isAble", false);
    }

    @Override
    protected void init() {
        ActivityMyCouponBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_my_coupon);
        // init reads the fields as they stand, so the view model gets the intent's values only if
        // onBundleData ran before init.
        ActivityMyCouponVM vm = new ActivityMyCouponVM(this, binding, couponId, isAble);
    }
}
