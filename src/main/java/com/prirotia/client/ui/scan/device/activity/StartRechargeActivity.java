/*
 * Shows the ready-to-charge screen. The pile code from the 'chargePileCode' extra, which
 * DispatchActivity sets, is handed to ActivityStartRechargeVM, which looks the pile up again.
 */
package com.prirotia.client.ui.scan.device.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityStartRechargeBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.scan.device.vm.ActivityStartRechargeVM;

/**
 * 设备码就绪页面
 */
public class StartRechargeActivity extends BaseActivity {
    private String chargePileCode;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_start_recharge;
    }

    @Override
    protected void init() {
        ActivityStartRechargeBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_start_recharge);
        ActivityStartRechargeVM vm = new ActivityStartRechargeVM(this,binding);
        // The view model is not kept in a field, so nothing here stops its request on destroy.
        vm.requestForObtainCDZInfo(chargePileCode);
    }

    @Override
    protected void onBundleData() {
        chargePileCode = getIntent().getStringExtra("chargePileCode");
    }

    @Override
    public void refreshView() {
    }
}
