/*
 * Opens the registration code screen: it takes the "mobile" extra from the launching Intent and,
 * after building ActivityRegisterCodeVM on the data-bound layout, passes it in through setMobile.
 */
package com.prirotia.client.ui.login.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRegisterCodeBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.login.vm.ActivityRegisterCodeVM;

public class RegisterCodeActivity extends BaseActivity {

    private String mobile;
    private ActivityRegisterCodeVM vm;

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register_code;
    }

    @Override
    protected void init() {

        ActivityRegisterCodeBinding view = DataBindingUtil.setContentView(this, R.layout.activity_register_code);
        vm = new ActivityRegisterCodeVM(this, view);
        //get码的手机号
        vm.setMobile(mobile);

    }

    @Override
    protected void onBundleData() {

        // The key here is "mobile", while the password screens use "phone". A sender must use this
        // exact key, or the field stays null.
        mobile = getIntent().getStringExtra("mobile");


    }
}
