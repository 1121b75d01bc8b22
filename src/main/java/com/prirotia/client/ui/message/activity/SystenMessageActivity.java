/*
 * Hosts the screen driven by ActivitySystemMessageVM. init binds activity_systen_message, prepares
 * the state frame and builds the view model, which here takes the binding first and the activity
 * second. refreshView sets page 1 on the view model and then requests the messages again.
 */
package com.prirotia.client.ui.message.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivitySystenMessageBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.message.vm.ActivitySystemMessageVM;

/**
 * Description：系统消息
 */
public class SystenMessageActivity extends BaseActivity {
    private ActivitySystemMessageVM vm;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_systen_message;
    }

    @Override
    protected void init() {
        ActivitySystenMessageBinding b = DataBindingUtil.setContentView(this, R.layout.activity_systen_message);
        initStateFrameLayout();
        vm = new ActivitySystemMessageVM(b, this);
    }

    @Override
    protected void onBundleData() {

    }

    @Override
    public void refreshView() {
        vm.setPageNo(1);
        vm.requestForGetMessage();
    }
}
