/*
 * Opens the set-password screen: onBundleData stores the "phone" extra, then init builds
 * ActivitySetPwdVM from this activity, the data-bound layout and that phone, keeping it in a
 * field.
 */
package com.prirotia.client.ui.login.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivitySetPwdBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.login.vm.ActivitySetPwdVM;

public class SetPwdActivity extends BaseActivity {

    private ActivitySetPwdVM vm;
    private String phone;

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void init() {

        ActivitySetPwdBinding view = DataBindingUtil.setContentView(this, R.layout.activity_set_pwd);
        // This relies on phone being read before init. A missing extra hands null to the view
        // model.
        vm = new ActivitySetPwdVM(this, view, phone);

    }

    @Override
    protected void onBundleData() {

        phone = getIntent().getStringExtra("phone");

    }

}
