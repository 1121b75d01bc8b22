/*
 * Shows the bill screen: init makes the status bar translucent with light-mode colouring, inflates
 * the bill layout through data binding and passes the activity and its binding to a new
 * ActivityBillVM.
 */
package com.prirotia.client.ui.me.bill.activity;

import android.databinding.DataBindingUtil;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityBillBinding;
import com.prirotia.client.ui.base.BaseFragmentActivity;
import com.prirotia.client.ui.me.bill.vm.ActivityBillVM;

public class BillActivity extends BaseFragmentActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void onBundleData() {

    }

    @Override
    protected void init() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ActivityBillBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bill);
        // The view model lives only in this local variable, so the activity keeps no reference to
        // it once init returns.
        ActivityBillVM vm = new ActivityBillVM(this, binding);
    }
}
