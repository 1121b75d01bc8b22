/*
 * Shows the comments for one charge point. onBundleData() reads the point's id and count from the
 * intent, and init() passes them to the view model it builds. Both refreshView() and each
 * OnRefreshCommEvent reload page 1, using the appKey and phone stored in preferences. The screen
 * listens for events from init() until onDestroy().
 */
package com.prirotia.client.ui.map.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityPileCommentListBinding;
import com.prirotia.client.event.OnRefreshCommEvent;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.map.vm.ActivityPileComentListVM;
import com.prirotia.client.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PileComentListActivity extends BaseActivity {
    private ActivityPileComentListVM vm;
    private String chargePointId;
    private int count = 0;

    @Override
    public void refreshView() {
        String appKey = PreferencesUtils.getString(this, "appKey");
        String phone = PreferencesUtils.getString(this, "phone");
        // Only this reload puts the state layout into loading; the event-driven reload below does
        // not call loading().
        stateFrameLayout.loading();
        vm.requestForCommentListByCpId(appKey, chargePointId, phone, 1);
    }

    @Override
    protected void onBundleData() {
        chargePointId = getIntent().getStringExtra("chargePointId");
        // Falls back to 0 when the intent carries no "count" extra.
        count = getIntent().getIntExtra("count", 0);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pile_comment_list;
    }

    @Subscribe
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        ActivityPileCommentListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_pile_comment_list);
        // chargePointId and count are set in onBundleData(); if init() ran before it, the view
        // model would get null and 0.
        vm = new ActivityPileComentListVM(this, binding, chargePointId, count);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnRefreshCommEvent event) {
        String appKey = PreferencesUtils.getString(this, "appKey");
        String phone = PreferencesUtils.getString(this, "phone");
        vm.requestForCommentListByCpId(appKey, chargePointId, phone, 1);
    }
}
