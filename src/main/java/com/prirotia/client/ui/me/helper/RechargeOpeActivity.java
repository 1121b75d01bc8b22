/*
 * Shows the charging operation instructions, with a fixed title and a back button that finishes
 * the activity. The activity also registers itself as the layout's event handler, so clicks bound
 * in the layout arrive at its onClick method.
 */
package com.prirotia.client.ui.me.helper;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRechargeOpeBinding;
import com.prirotia.client.ui.base.BaseActivity;

public class RechargeOpeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityRechargeOpeBinding binding;
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge_ope;
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_ope);
        initTopBar();
    }

    private void initTopBar() {
        // setEvent hands this activity to the layout's data binding as the click listener. It
        // works on the binding created in init, so initTopBar must run after setContentView.
        binding.setEvent(this);
        binding.topBarLayout.topBar.setTitle("充电操作说明");
        // addLeftImageButton returns the created button, so the back listener is attached to it
        // directly; this is separate from the layout clicks routed through setEvent.
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void onBundleData() {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {

    }
}
