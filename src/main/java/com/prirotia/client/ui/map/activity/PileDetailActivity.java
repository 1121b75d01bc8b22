/*
 * Shows one charge point's detail. onBundleData() reads the point's id and a current longitude and
 * latitude from the intent, and init() binds the layout and builds the view model with them. Every
 * onResume() after that sends four requests: charge rules, pile list, comment list and a charge
 * point query, all keyed by the stored appKey. The view model is released in onDestroy().
 */
package com.prirotia.client.ui.map.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityPileDetailBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.map.vm.ActivityPileDetailVM;
import com.prirotia.client.utils.PreferencesUtils;

public class PileDetailActivity extends BaseActivity {
    private String id;
    private String currentLongitude;
    private String currentLatitude;
    private ActivityPileDetailVM vm;

    @Override
    protected void onBundleData() {
        this.id = getIntent().getStringExtra("chargePointId");
        this.currentLongitude = getIntent().getStringExtra("currentLongitude");
        this.currentLatitude = getIntent().getStringExtra("currentLatitude");
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pile_detail;
    }

    @Override
    protected void init() {
        ActivityPileDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_pile_detail);
        vm = new ActivityPileDetailVM(this, binding, id, currentLongitude, currentLatitude);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // vm is null until init() has built it, so a resume before that sends no requests.
        if (vm != null) {
            String appKey = PreferencesUtils.getString(this, "appKey");
            // This position comes from preferences, not from the intent's
            // currentLongitude/currentLatitude that the view model was built with.
            String latitude = PreferencesUtils.getString(this, "latitude");
            String longitude = PreferencesUtils.getString(this, "longitude");
            String phone = PreferencesUtils.getString(this, "phone");
            vm.requestForSelChargeRule(appKey, id);
            vm.requestForSelChargePileList(appKey, id);
            // Unlike the comment list screen, this call passes no page number.
            vm.requestForCommentListByCpId(appKey, id, phone);
            vm.requestForChargePoint(appKey, longitude, latitude);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vm.onDestroy();
    }
}
