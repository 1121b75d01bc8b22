package com.prirotia.client.ui.me.wallet.vm;

import android.view.View;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRechargeDetailBinding;
import com.prirotia.client.ui.me.wallet.activity.RechargeSuccessActivity;
import com.prirotia.client.utils.PreferencesUtils;

/**
 * Shows how a top-up ended: the payment's result code and the amount chosen on the recharge
 * screen, which stored it as "recharge_money".
 */
public class RechargeSuccessVM {
    private RechargeSuccessActivity activity;
    private ActivityRechargeDetailBinding binding;

    public RechargeSuccessVM(RechargeSuccessActivity activity, ActivityRechargeDetailBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initTopBar();
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("充值结果");
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * code is the payment's result: "0" paid, anything else not paid.
     */
    public void initView(String code) {
        binding.tvState.setText("0".equals(code) ? "充值成功" : "充值失败");
        binding.tvMoney.setText(PreferencesUtils.getString(activity, "recharge_money") + "元");
    }
}
