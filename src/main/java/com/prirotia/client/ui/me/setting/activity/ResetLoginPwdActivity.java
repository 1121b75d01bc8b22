/*
 * Hosts the screen built from activity_reset_login_pwd, the same id getContentViewId returns. init
 * binds that layout and passes the binding to a new ActivityResetLoginPwdVM, which the activity
 * does not keep. refreshView and onBundleData are empty.
 */
package com.prirotia.client.ui.me.setting.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityResetLoginPwdBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.setting.vm.ActivityResetLoginPwdVM;

public class ResetLoginPwdActivity extends BaseActivity {

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reset_login_pwd;
    }

    @Override
    protected void init() {
        ActivityResetLoginPwdBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_login_pwd);
        new ActivityResetLoginPwdVM(this, binding);
    }

    @Override
    protected void onBundleData() {

    }
}
