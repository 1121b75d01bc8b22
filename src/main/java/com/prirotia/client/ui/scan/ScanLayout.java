/*
 * A FrameLayout form of the charging screen. It inflates the same scan_layout into itself, binds
 * itself as the click handler and sets the title from getTitle. A help tap shows a HelpDialog, and
 * a scan tap always opens QR capture without checking login or charging state. The lifecycle hooks
 * inherited from BaseFrameLayout do nothing here.
 */
package com.prirotia.client.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ScanLayoutBinding;
import com.prirotia.client.ui.base.BaseFragment;
import com.prirotia.client.ui.base.BaseFrameLayout;
import com.prirotia.client.ui.scan.qrscan.WeChatCaptureActivity;
import com.prirotia.client.widget.HelpDialog;

public class ScanLayout extends BaseFrameLayout implements View.OnClickListener {
    private ScanLayoutBinding binding;
    private Context mContext;

    public ScanLayout(Context context) {
        super(context);
        mContext = context;
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.scan_layout, this, true);
        binding.setEvent(this);
        initTobBar();
    }

    private void initTobBar() {
        // The title comes from the getTitle override below.
        binding.topBar.setTitle(getTitle());
    }

    @Override
    public void onRequestPermissionsResult(BaseFragment fragment, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected String getTitle() {
        return "充电";
    }

    @Override
    public void reloadView() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_help:
                showHelpDialog();
                break;
            case R.id.iv_scan:
                // Started from the context passed to the constructor.
                Intent intent = new Intent(mContext, WeChatCaptureActivity.class);
                mContext.startActivity(intent);
                break;
            default:
                break;
        }
    }


    private void showHelpDialog() {
        HelpDialog dialog = new HelpDialog(mContext);
        dialog.show();
    }


}
