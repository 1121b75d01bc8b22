/*
 * Opens the settlement screen for the pile code passed in the 'chargePileCode' extra and asks
 * ActivitySettlementVM to fetch the balance for it. The view model is kept only as a local in
 * init.
 */
package com.prirotia.client.ui.scan.device.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivitySettlementBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.scan.device.vm.ActivitySettlementVM;

/**
 * 结算页面
 */
public class SettlementActivity extends BaseActivity {
    private String chargePileCode;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_settlement;
    }

    @Override
    protected void init() {
        ActivitySettlementBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_settlement);
        ActivitySettlementVM vm = new ActivitySettlementVM(this,binding);
        vm.requestForGetBalanceData(chargePileCode);
    }

    @Override
    protected void onBundleData() {
        // Unlike the state screens there is no preference fallback, so a missing extra sends null.
        chargePileCode = getIntent().getStringExtra("chargePileCode");
    }

    @Override
    public void refreshView() {

    }
}
