/*
 * Hosts the screen built from activity_setting, which getContentViewId also names. init sets that
 * layout as content through data binding and hands the binding to a new ActivitySettingVM, held by
 * no field. refreshView and onBundleData are left empty.
 */
package com.prirotia.client.ui.me.setting.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivitySettingBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.setting.vm.ActivitySettingVM;

public class SettingActivity extends BaseActivity {


    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        //初始化数据绑定
        ActivitySettingBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_setting);
        new ActivitySettingVM(this,binding);
    }

    @Override
    protected void onBundleData() {

    }
}
