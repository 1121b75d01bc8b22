/*
 * Opens the registration screen by inflating its data-bound layout and constructing
 * ActivityRegisterVM on it. No extras are read, and refreshView and onBundleData are empty.
 */
package com.prirotia.client.ui.login.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRegisterBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.login.vm.ActivityRegisterVM;

public class RegisterActivity extends BaseActivity {

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {

        ActivityRegisterBinding view = DataBindingUtil.setContentView(this, R.layout.activity_register);
        // The arguments here are activity first and binding second, the reverse of the
        // find-password and code-login screens.
        ActivityRegisterVM vm = new ActivityRegisterVM(this, view);

    }

    @Override
    protected void onBundleData() {

    }
}
