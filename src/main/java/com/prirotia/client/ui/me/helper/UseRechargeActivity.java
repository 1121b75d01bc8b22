/*
 * Shows the page explaining how to check charging status, with a fixed title and a back button
 * that finishes the activity. The activity passes itself to the binding as the event handler, so
 * clicks declared in the layout are delivered to its onClick method.
 */
package com.prirotia.client.ui.me.helper;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityUseRechargeBinding;
import com.prirotia.client.ui.base.BaseActivity;

public class UseRechargeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Binding returned by setContentView in init; it is null until init runs, and initTopBar reads
     * it.
     */
    ActivityUseRechargeBinding binding;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_use_recharge;
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_use_recharge);
        initTopBar();
    }

    @Override
    protected void onBundleData() {

    }

    private void initTopBar() {
        // Registering the activity through setEvent is what links the layout's bound click
        // handlers to onClick below; this needs the binding to already exist.
        binding.setEvent(this);
        binding.topBarLayout.topBar.setTitle("查看充电状态");
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {

    }
}
