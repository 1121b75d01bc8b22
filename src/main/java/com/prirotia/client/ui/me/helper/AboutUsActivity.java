/*
 * Shows a static about page whose only behaviour is a top bar with a fixed title and a back button
 * that closes the activity. The base class drives the screen: it calls init, which inflates the
 * bound layout and then configures the bar through that binding.
 */
package com.prirotia.client.ui.me.helper;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityAboutUsBinding;
import com.prirotia.client.ui.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {

    private ActivityAboutUsBinding binding;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init() {
        // setContentView both installs the layout and returns the generated binding, so it has to
        // run before initTopBar, which reaches the top bar only through this field.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_about_us);
        initTopBar();
    }

    @Override
    protected void onBundleData() {

    }
    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("关于我们");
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
}
