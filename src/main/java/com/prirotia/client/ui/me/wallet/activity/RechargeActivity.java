/*
 * Hosts the recharge screen: it sets the recharge layout through data binding and hands the
 * activity and binding to ActivityRechargeVm, whose constructor wires the top bar, the amount grid
 * and the payment button.
 */
package com.prirotia.client.ui.me.wallet.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRechargeBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.wallet.vm.ActivityRechargeVm;

public class RechargeActivity extends BaseActivity {
    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void init() {
        ActivityRechargeBinding binding= DataBindingUtil.setContentView(this,R.layout.activity_recharge);
        new ActivityRechargeVm(this,binding);
    }

    @Override
    protected void onBundleData() {

    }
}
