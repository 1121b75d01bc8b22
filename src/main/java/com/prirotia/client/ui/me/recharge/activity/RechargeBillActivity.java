/*
 * Charging record list screen. init binds the layout and creates RechargeBillVM. refreshView sets
 * the view model back to page 1 and requests orders again for the phone number stored in
 * preferences.
 */
package com.prirotia.client.ui.me.recharge.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRechargeBillBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.me.recharge.vm.RechargeBillVM;
import com.prirotia.client.utils.PreferencesUtils;

/******************************************
 * 描述:充电记录页
 ******************************************/

public class RechargeBillActivity extends BaseActivity {

    /**
     * Stays null until init runs, so refreshView depends on init having run first.
     */
    RechargeBillVM viewModel;

    @Override
    public void refreshView() {
        // Paging is reset to the first page before the request, so a refresh starts over from page
        // 1.
        viewModel.setPageNo(1);
        String phone = PreferencesUtils.getString(this, "phone");
        viewModel.requestForChargeOrder(phone);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge_bill;
    }

    @Override
    protected void init() {
        ActivityRechargeBillBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_bill);
        viewModel = new RechargeBillVM(this, binding);
    }

    @Override
    protected void onBundleData() {

    }
}
