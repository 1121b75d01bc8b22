/*
 * Sets up the user agreement screen. The top bar gets a title and a left image button that
 * finishes the owning activity. A WebView shows useAgreement.html from the app's assets with
 * JavaScript on, a single-column layout and zooming off. The constructor runs both steps, so the
 * object is ready once it is built.
 */
package com.prirotia.client.ui.me.setting.vm;

import android.view.View;
import android.webkit.WebSettings;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityUserAgreementBinding;
import com.prirotia.client.ui.me.setting.activity.UserAgreementActivity;

public class ActivityUserAgreementVM {
    /**
     * Held so the back button listener can finish the screen.
     */
    private UserAgreementActivity activity;
    private ActivityUserAgreementBinding binding;

    public ActivityUserAgreementVM(UserAgreementActivity activity, ActivityUserAgreementBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initTopBar();
        initView();
    }

    public void initTopBar() {
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        binding.topBarLayout.topBar.setTitle("用户协议");
    }

    private void initView(){
        binding.wbView.loadUrl("file:///android_asset/useAgreement.html");
        binding.wbView.getSettings().setJavaScriptEnabled(true);
        binding.wbView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        binding.wbView.getSettings().setLoadWithOverviewMode(true);
        binding.wbView.getSettings().setSupportZoom(false);
        binding.wbView.getSettings().setUseWideViewPort(false);
        binding.wbView.getSettings().setBuiltInZoomControls(false);
    }


}
