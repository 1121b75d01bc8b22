/*
 * A wallet screen: init binds activity_wallet and builds ActivityWalletVM, and refreshView reloads
 * through the view model's initData.
 */
package com.prirotia.client.ui.me.wallet.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityWalletBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.wallet.vm.ActivityWalletVM;

/**
 * Balance and top-up history; all logic lives in ActivityWalletVM.
 */
public class WalletActivity extends BaseActivity {
    private ActivityWalletVM vm;

    @Override
    public void refreshView() {
        // Needs vm from init; called before init, it fails on the null field.
        vm.initData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void init() {
        // The binding returned here is the only one the view model draws into.
        ActivityWalletBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        vm = new ActivityWalletVM(this, binding);
    }

    @Override
    protected void onBundleData() {

    }
}
