/*
 * Shows the list of received comments. init binds the layout through data binding, prepares the
 * state frame and hands the binding to ActivityCommentListVM, which loads and pages the rows.
 * refreshView reloads the list from the first page.
 */
package com.prirotia.client.ui.message.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityCommentListBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.message.vm.ActivityCommentListVM;

public class CommentListActivity extends BaseActivity {

    ActivityCommentListVM vm;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void init() {
        ActivityCommentListBinding b = DataBindingUtil.setContentView(this, R.layout.activity_comment_list);
        initStateFrameLayout();
        vm = new ActivityCommentListVM(this, b);
    }

    @Override
    protected void onBundleData() {

    }

    @Override
    public void refreshView() {
        // Setting page 1 makes the view model's success handler clear the old rows before it adds
        // the new ones.
        vm.setPageNo(1);
        vm.requestForGetMessage();
    }

}
