/*
 * Opens the reset-password screen: onBundleData reads the "phone" extra, and init passes it with
 * this activity and the data-bound layout to the ActivityResetPwdVM constructor.
 */
package com.prirotia.client.ui.login.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityResetPwdBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.login.vm.ActivityResetPwdVM;

public class ResetPwdActivity extends BaseActivity {

    private String phone;

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void init() {

        ActivityResetPwdBinding view = DataBindingUtil.setContentView(this, R.layout.activity_reset_pwd);
        // phone is null here unless onBundleData has already run and the Intent carried the extra.
        ActivityResetPwdVM vm = new ActivityResetPwdVM(this, view, phone);

    }

    @Override
    protected void onBundleData() {

        phone = getIntent().getStringExtra("phone");


    }
}
