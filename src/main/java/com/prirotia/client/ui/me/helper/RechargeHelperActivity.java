/*
 * Inflates the recharge helper layout and hands the activity and its binding to
 * ActivityRechargeHelperVM, leaving all screen behaviour to that view model. The view model
 * instance is not kept in any field of this class.
 */
package com.prirotia.client.ui.me.helper;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRechargeHelperBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.info.vm.ActivityRechargeHelperVM;

public class RechargeHelperActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge_helper;
    }

    @Override
    protected void init() {
        ActivityRechargeHelperBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_recharge_helper);
        new ActivityRechargeHelperVM(this,binding);
    }

    @Override
    protected void onBundleData() {

    }

    @Override
    public void refreshView() {

    }
}
