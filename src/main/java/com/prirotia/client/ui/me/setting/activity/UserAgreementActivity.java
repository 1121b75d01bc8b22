/*
 * Hosts the screen built from activity_user_agreement, whose id getContentViewId returns. init
 * inflates that layout through data binding and gives the binding to a new
 * ActivityUserAgreementVM, which drives the screen without being stored here. refreshView and
 * onBundleData do nothing.
 */
package com.prirotia.client.ui.me.setting.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityUserAgreementBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.setting.vm.ActivityUserAgreementVM;

/**
 * 用户协议
 */

public class UserAgreementActivity extends BaseActivity {

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void init() {
        //初始化数据绑定
        ActivityUserAgreementBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_user_agreement);
        new ActivityUserAgreementVM(this,binding);
    }

    @Override
    protected void onBundleData() {

    }
}
