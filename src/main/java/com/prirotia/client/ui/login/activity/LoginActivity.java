/*
 * Login screen shell: init binds the activity_login layout and hands the binding and this activity
 * to ActivityLoginVM, which holds the behaviour, and activity results are passed on to that view
 * model.
 */
package com.prirotia.client.ui.login.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityLoginBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.login.vm.ActivityLoginVM;

/**
 * Log-in with phone and password; all logic lives in ActivityLoginVM.
 */
public class LoginActivity extends BaseActivity {
    private ActivityLoginVM vm;

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        // DataBindingUtil.setContentView replaces the view set in onCreate with a bound copy of
        // the same layout.
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        vm = new ActivityLoginVM(binding, this);
    }

    @Override
    protected void onBundleData() {

    }

    /**
     * The WeChat sign-in answers through here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // vm is set in init during onCreate, before any result can be delivered, so this forward
        // has a view model to reach.
        vm.onActivityResult(requestCode, resultCode, data);
    }
}
