/*
 * Comment screen shell: onBundleData reads the chargePointId extra, and init binds
 * activity_pile_comment and passes the binding, this activity and that id to
 * ActivityPileCommentVM. Activity results and permission results are both forwarded to the view
 * model.
 */
package com.prirotia.client.ui.map.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityPileCommentBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.map.vm.ActivityPileCommentVM;

/**
 * Writes a comment on the charge point whose id comes in the launching intent.
 */
public class PileCommentActivity extends BaseActivity {
    private ActivityPileCommentVM vm;
    private String chargePointId;

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pile_comment;
    }

    @Override
    protected void init() {
        ActivityPileCommentBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_pile_comment);
        vm = new ActivityPileCommentVM(binding, this, chargePointId);
    }

    @Override
    protected void onBundleData() {
        // A missing extra gives null, which the view model receives unchanged.
        chargePointId = getIntent().getStringExtra("chargePointId");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        vm.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code, permissions and grant results to the view model untouched.
        vm.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
