/*
 * Shows charging state for a scanned pile. init creates ActivityRechargeStateVM with a type and a
 * pile code read from the intent, and onDestroy notifies that view model through onFinish.
 */
package com.prirotia.client.ui.scan.device.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRechargeStateBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.scan.device.vm.ActivityRechargeStateVM;
import com.prirotia.client.utils.PreferencesUtils;

/**
 * 扫码充电状态页面
 */
public class RechargeStateActivity extends BaseActivity {
    private String chargePileCode;
    private int type;
    private ActivityRechargeStateVM vm;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge_state;
    }

    @Override
    protected void init() {
        ActivityRechargeStateBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_recharge_state);
        vm = new ActivityRechargeStateVM(this, binding,type,chargePileCode);
    }

    @Override
    protected void onBundleData() {
        // A missing 'type' extra becomes 0.
        type = getIntent().getIntExtra("type",0);
        chargePileCode = getIntent().getStringExtra("chargePileCode");
        // Same fallback as the device-code state screen: with no extra, the code last saved under
        // 'chargePileCode' is used.
        if (chargePileCode==null){
            chargePileCode = PreferencesUtils.getString(this,"chargePileCode");
        }
    }

    @Override
    public void refreshView() {

    }
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // vm is set only in init, so this relies on init having run.
        vm.onFinish();
    }
}
