/*
 * Shows the feedback screen. init inflates the layout through data binding and creates
 * ActivityFeedBackVM, which holds all the screen's behaviour, so refreshView and onBundleData stay
 * empty.
 */
package com.prirotia.client.ui.me.feedback;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityFeedBackBinding;
import com.prirotia.client.ui.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void init() {
        ActivityFeedBackBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        // No reference is kept; the view model is reached through the listeners it registers on
        // the binding's views.
        new ActivityFeedBackVM(this, binding);
    }

    @Override
    public void refreshView() {

    }

    @Override
    protected void onBundleData() {

    }
}
