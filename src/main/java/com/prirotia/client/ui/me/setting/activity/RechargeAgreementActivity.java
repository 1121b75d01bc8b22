/*
 * Hosts the screen built from activity_recharge_agreement, the layout id that getContentViewId
 * also returns. init inflates that layout through data binding and gives the binding to a new
 * ActivityRechargeAgreementVM, which is left to drive the screen. The activity keeps no reference
 * to it, and refreshView and onBundleData do nothing.
 */
package com.prirotia.client.ui.me.setting.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRechargeAgreementBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.setting.vm.ActivityRechargeAgreementVM;

/**
 * 充电协议
 */

public class RechargeAgreementActivity extends BaseActivity {

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge_agreement;
    }

    @Override
    protected void init() {
        //初始化数据绑定
        ActivityRechargeAgreementBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_agreement);
        new ActivityRechargeAgreementVM(this, binding);
    }

    @Override
    protected void onBundleData() {

    }
}
