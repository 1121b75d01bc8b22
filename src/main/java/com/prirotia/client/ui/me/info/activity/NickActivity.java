/*
 * Hosts the nickname-editing screen: init inflates activity_nick through data binding and hands
 * that binding to ActivityNickVM, which holds all of the screen's behaviour, while the bundle and
 * refresh hooks do nothing.
 */
package com.prirotia.client.ui.me.info.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityNickBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.info.vm.ActivityNickVM;

public class NickActivity extends BaseActivity {
    @Override
    protected void onBundleData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_nick;
    }

    @Override
    protected void init() {
        ActivityNickBinding binding=DataBindingUtil.setContentView(this,R.layout.activity_nick);
        // The view model is not kept in a field; the binding holds it as its click event handler,
        // and its Rx subscriptions also hold it.
        new ActivityNickVM(this,binding);
    }

    @Override
    public void refreshView() {

    }
}
