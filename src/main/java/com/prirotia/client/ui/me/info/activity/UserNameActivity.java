/*
 * Hosts the user-name screen: init inflates activity_user_name through data binding and passes the
 * binding to ActivityUserNameVM, which carries the screen's logic, while onBundleData and
 * refreshView are left empty.
 */
package com.prirotia.client.ui.me.info.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityUserNameBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.info.vm.ActivityUserNameVM;

public class UserNameActivity extends BaseActivity{
    @Override
    protected void onBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_name;
    }

    @Override
    protected void init() {
        ActivityUserNameBinding binding=DataBindingUtil.setContentView(this,R.layout.activity_user_name);
        new ActivityUserNameVM(this,binding);
    }

    @Override
    public void refreshView() {

    }
}
