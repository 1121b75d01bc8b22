/*
 * Shows live charging state for a pile entered by device code. All polling and the stop action
 * live in ActivityRechargeDirectStateVM, which this activity creates in init and stops in
 * onDestroy.
 */
package com.prirotia.client.ui.scan.device.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRechargeDirectStateBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.scan.device.vm.ActivityRechargeDirectStateVM;
import com.prirotia.client.utils.PreferencesUtils;

/**
 * 设备码充电状态页面
 */
public class RechargeDirectStateActivity extends BaseActivity {
    private String chargePileCode;
    private ActivityRechargeDirectStateVM vm;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge_direct_state;
    }

    @Override
    protected void init() {
        ActivityRechargeDirectStateBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_recharge_direct_state);
        vm = new ActivityRechargeDirectStateVM(this,binding,chargePileCode);
    }

    @Override
    protected void onBundleData() {
        chargePileCode = getIntent().getStringExtra("chargePileCode");
        // Only a missing extra falls back to the saved 'chargePileCode' preference; an empty
        // string is kept as is.
        if (chargePileCode==null){
            chargePileCode = PreferencesUtils.getString(this,"chargePileCode");
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the view model's polling timer, which would otherwise keep sending requests
        // after the screen is gone.
        vm.onDestroy();
    }
}
