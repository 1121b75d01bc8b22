/*
 * Opens the find-password screen by inflating its data-bound layout and building ActivityFindPwdVM
 * from the binding, this activity and the "phone" extra.
 */
package com.prirotia.client.ui.login.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityFindPwdBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.login.vm.ActivityFindPwdVM;

public class FindPwdActivity extends BaseActivity {

    private ActivityFindPwdVM vm;

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    protected void init() {

        ActivityFindPwdBinding view = DataBindingUtil.setContentView(this, R.layout.activity_find_pwd);

        // Read directly in init, while onBundleData stays empty. The value is null if the sender
        // gave no phone.
        String phone = getIntent().getStringExtra("phone");

        vm = new ActivityFindPwdVM(view, this, phone);
    }

    @Override
    protected void onBundleData() {

    }
}
