/*
 * Shows the list of feedback replies. init binds the layout, prepares the state frame and passes
 * the binding to ActivityFeedBackVM, which loads and pages the rows. refreshView reloads the list
 * from the first page.
 */
package com.prirotia.client.ui.message.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityFeedBackListBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.message.vm.ActivityFeedBackVM;

public class FeedBackListActivity extends BaseActivity {

    ActivityFeedBackVM vm;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_back_list;
    }

    @Override
    protected void init() {
        ActivityFeedBackListBinding b = DataBindingUtil.setContentView(this, R.layout.activity_feed_back_list);
        initStateFrameLayout();
        vm = new ActivityFeedBackVM(this, b);
    }

    @Override
    protected void onBundleData() {

    }

    @Override
    public void refreshView() {
        // With page 1, the view model's success handler replaces the rows it already holds instead
        // of appending to them.
        vm.setPageNo(1);
        vm.requestForGetMessage();
    }
}
