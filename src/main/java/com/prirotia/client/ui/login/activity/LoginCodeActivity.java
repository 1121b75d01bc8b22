/*
 * Opens the code-login screen by inflating its data-bound layout and building ActivityLoginCodeVM
 * from the binding and this activity, kept in a field. It reads no Intent extras.
 */
package com.prirotia.client.ui.login.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityLoginCodeBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.login.vm.ActivityLoginCodeVM;

public class LoginCodeActivity extends BaseActivity {

    private ActivityLoginCodeVM vm;

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_code;
    }

    @Override
    protected void init() {

        ActivityLoginCodeBinding view = DataBindingUtil.setContentView(this, R.layout.activity_login_code);
        vm = new ActivityLoginCodeVM(view, this);

    }

    @Override
    protected void onBundleData() {

    }
}
