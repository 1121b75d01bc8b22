/*
 * Lists the piles of one charge point. onBundleData() reads the "id" and "count" extras, both as
 * strings, and init() binds the layout, sets up the state layout and hands both values to the view
 * model. refreshView() asks the view model to load the pile list again.
 */
package com.prirotia.client.ui.map.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityPileDetailListBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.map.vm.ActivityPileDetailListVM;

public class PileDetailListActivity extends BaseActivity {
    private String id;
    private String count;
    private ActivityPileDetailListVM vm;

    @Override
    public void refreshView() {
        vm.requestForSelChargePileList();
    }


    @Override
    protected void onBundleData() {
        this.id = getIntent().getStringExtra("id");
        this.count = getIntent().getStringExtra("count");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pile_detail_list;
    }

    @Override
    protected void init() {
        ActivityPileDetailListBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_pile_detail_list);
        initStateFrameLayout();
        vm = new ActivityPileDetailListVM(this, binding, id, count);
    }

}
