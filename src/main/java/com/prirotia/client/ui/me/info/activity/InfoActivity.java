/*
 * A profile screen that only forwards to its view model. init binds activity_info and creates
 * ActivityInfoVM. The resume, activity-result and permission-result callbacks each pass on to that
 * view model after the superclass has run.
 */
package com.prirotia.client.ui.me.info.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityInfoBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.info.vm.ActivityInfoVM;

/**
 * The user's profile; all logic lives in ActivityInfoVM.
 */
public class InfoActivity extends BaseActivity {
    /**
     * Set in init; every forwarding method dereferences it, so init must run before any of them.
     */
    private ActivityInfoVM vm;

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_info;
    }

    @Override
    protected void init() {
        // DataBindingUtil.setContentView both installs the layout and returns the binding the view
        // model works on.
        ActivityInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_info);
        vm = new ActivityInfoVM(this, binding);
    }

    @Override
    protected void onBundleData() {

    }

    /**
     * Redraws from the cache, so edits made on the nickname and name screens show on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        vm.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, so the base activity sees the result before the view model does.
        super.onActivityResult(requestCode, resultCode, data);
        vm.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        vm.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
