/*
 * Shows the bind-login layout through data binding and nothing more: it reads no extras, keeps no
 * binding, and its refreshView and onBundleData do nothing.
 */
package com.prirotia.client.ui.login.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.ui.base.BaseActivity;

public class BindLoginActivity extends BaseActivity {

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_login;
    }

    @Override
    protected void init() {

        DataBindingUtil.setContentView(this, R.layout.activity_bind_login);

    }

    @Override
    protected void onBundleData() {

    }
}
