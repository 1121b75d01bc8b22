/*
 * Drives the feedback-reply list. It sets up the top bar, builds a FeedBackAdapter with a
 * load-more footer and an empty view, requests page 1 at once and reloads on pull-to-refresh.
 * requestForGetMessage sends msgLabel with pageNo. Its callbacks use the shared pageNo and
 * canLoadMore to replace or append rows, to end paging, and to switch the activity's frame between
 * the loading, error and normal states. FeedBackListActivity resets the page with setPageNo(1)
 * before it requests again.
 */
package com.prirotia.client.ui.message.vm;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityFeedBackListBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.FeedBackListInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.message.activity.FeedBackListActivity;
import com.prirotia.client.ui.message.adapter.FeedBackAdapter;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.CustomLoadMoreView;

import io.reactivex.disposables.Disposable;

/**
 * Description：意见反馈回复
 */
public class ActivityFeedBackVM {

    /**
     * The label sent with every request of this list; the received-comments list sends "3"
     * instead.
     */
    private final String msgLabel = "2";
    private FeedBackAdapter adapter;
    private FeedBackListActivity activity;
    private ActivityFeedBackListBinding binding;

    /**
     * The page the next request asks for. It goes back to 1 on refresh and is advanced in
     * onSuccess after each non-empty page.
     */
    private int pageNo = 1;
    /**
     * Read by the delayed load-more runnable. After construction, only onSuccess changes it: it is
     * set true while rows remain on the server and false once the list is complete.
     */
    private boolean canLoadMore = false;

    public void setPageNo(int pageNo){
        this.pageNo = pageNo;
    }

    /**
     * The fields are assigned before initTopBar and initViews, which read them; initViews also
     * fires the first request.
     */
    public ActivityFeedBackVM(FeedBackListActivity activity, ActivityFeedBackListBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initTopBar();
        initViews();
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("意见反馈回复");
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                }
        );
    }

    private void initViews() {
        // The adapter is built before the first request, so the callbacks, which read the adapter
        // field, find it set however soon the reply arrives.
        initAdapter();
        requestForGetMessage();
        canLoadMore = false;
        activity.stateFrameLayout.loading();
    }

    private void initAdapter() {
        View view = LayoutInflater.from(activity).inflate(R.layout.no_more_data_message_empty,null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FeedBackAdapter(R.layout.item_feed_back);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Waits one second, then requests only if canLoadMore is still true. The flag is
                // not cleared here, so it stays true until onSuccess sets it again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!canLoadMore) {
                            return;
                        }
                        requestForGetMessage();
                    }
                },1000);
            }
        },binding.recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(view);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess clear the old rows before it adds the new ones.
                pageNo =1 ;
                requestForGetMessage();
            }
        });
    }
    /**
     * Sends appKey and phone from preferences, together with msgLabel and pageNo as a string. A
     * failed page leaves pageNo unchanged, so a retry asks for the same page.
     */
    public void requestForGetMessage() {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        String phone = PreferencesUtils.getString(activity, "phone");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForGetMessage") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                // A later page keeps the rows shown and its footer offers to retry; only the first
                // page shows the error state.
                if (pageNo > 1) {
                    // canLoadMore is left as it was, and after a failed later page it is still
                    // true from the page before, so the footer's retry passes the delayed check.
                    adapter.loadMoreFail();
                } else {
                    activity.stateFrameLayout.error();
                }
                // On failure the refresh header closes after a 3000 ms delay.
                binding.refreshLayout.finishRefresh(3000);

            }

            @Override
            protected void onSuccess(Object s) {
                activity.stateFrameLayout.normal();
                binding.refreshLayout.finishRefresh();
                BaseInfo baseInfo = new Gson().fromJson(s.toString(), BaseInfo.class);
                // Replies with any code other than "200" only reset the loading and refresh state,
                // and fail a later page as onError does.
                if (baseInfo.getCode().equals("200")) {
                    FeedBackListInfo messageInfo = new Gson().fromJson(s.toString(), FeedBackListInfo.class);
                    // A total count of zero or less ends paging without clearing anything, so a
                    // refresh that finds nothing leaves the earlier rows shown.
                    if ( messageInfo.getObject().getCount() <= 0){
                        adapter.loadMoreEnd();

                    }else {
                        if (messageInfo.getObject().getList().size() == 0){
                            adapter.loadMoreEnd();
                            canLoadMore = false;
                        }else {
                            // Only page 1 replaces the rows; later pages are appended.
                            if (pageNo <= 1) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                            adapter.addData(messageInfo.getObject().getList());
                            // With a count of 12 and 5 rows per page, the list holds 5 and then
                            // 10, both below 12, so paging continues. After page 3 it holds 12,
                            // and the no-more footer shows.
                            if (adapter.getData().size() >= messageInfo.getObject().getCount()){
                                adapter.loadMoreEnd();
                                canLoadMore = false;
                            }else {
                                canLoadMore = true;
                                adapter.loadMoreComplete();
                            }
                            // Advanced after each non-empty page, so the next load-more asks for
                            // the following page.
                            pageNo ++;
                        }

                    }
                } else if (pageNo > 1) {
                    adapter.loadMoreFail();
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForGetMessage(appKey, phone, msgLabel, String.valueOf(pageNo)), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }
}
