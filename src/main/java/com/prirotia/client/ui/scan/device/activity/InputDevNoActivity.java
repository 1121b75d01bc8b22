/*
 * Hosts the manual device-code entry screen. onBundleData stores the code from the
 * 'chargePileCode' extra, init hands it to a new InputDevNoVM, and onDestroy tells that view model
 * to clean up.
 */
package com.prirotia.client.ui.scan.device.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityInputDevNoBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.scan.device.vm.InputDevNoVM;

/**
 * 输入设备码页面
 */
public class InputDevNoActivity extends BaseActivity {
    private String devNo;
    private InputDevNoVM vm;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_input_dev_no;
    }

    @Override
    protected void init() {
        ActivityInputDevNoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_input_dev_no);
        vm = new InputDevNoVM(this,binding);
        vm.setDevNo(devNo);
    }

    @Override
    protected void onBundleData() {
        devNo = getIntent().getStringExtra("chargePileCode");
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // vm is assigned only in init, so this relies on init having run.
        vm.onDestroy();
    }
}
