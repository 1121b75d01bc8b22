/*
 * Shows the recharge detail screen for an order code passed in the launching intent under the
 * "code" extra, handing all view setup to RechargeSuccessVM.
 */
package com.prirotia.client.ui.me.wallet.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRechargeDetailBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.wallet.vm.RechargeSuccessVM;

public class RechargeSuccessActivity extends BaseActivity {
    ActivityRechargeDetailBinding binding;
    private String code;

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge_detail;
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_recharge_detail);
        RechargeSuccessVM vm=new RechargeSuccessVM(this,binding);
        // Relies on onBundleData having stored code before init runs; otherwise initView receives
        // null.
        vm.initView(code);
    }

    @Override
    protected void onBundleData() {
        code=getIntent().getStringExtra("code");
    }
}
