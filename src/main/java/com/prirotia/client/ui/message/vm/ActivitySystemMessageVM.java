/*
 * Drives a paged system-message list: the constructor sets up the title bar, the RecyclerView
 * adapter with a load-more footer and the pull-to-refresh header, then requests page 1 while the
 * activity's state layout shows loading. Every fetch goes through requestForGetMessage, which
 * sends the stored appKey and phone, the fixed label "1" and the current pageNo. Its observer adds
 * the returned rows, advances pageNo and sets canLoadMore. A refresh resets pageNo to 1, and a
 * load-more request only fetches again if canLoadMore is still true after a 1000 ms delay, so
 * these two fields are the state shared between the callbacks and the observer.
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
import com.prirotia.client.databinding.ActivitySystenMessageBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.SystemMessageInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.message.activity.SystenMessageActivity;
import com.prirotia.client.ui.message.adapter.SystemMessageAdapter;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.CustomLoadMoreView;

import io.reactivex.disposables.Disposable;

public class ActivitySystemMessageVM {
    private ActivitySystenMessageBinding binding;
    private SystenMessageActivity activity;
    private SystemMessageAdapter adapter;
    /**
     * Fixed message label sent with every request.
     */
    private final String msgLabel = "1";
    /**
     * Next page to request, starting at 1; advanced only after a non-empty page arrives, reset by
     * a refresh or by setPageNo.
     */
    private int pageNo = 1;
    /**
     * True only while the last successful page left fewer rows loaded than the server's total
     * count.
     */
    private boolean canLoadMore = false;

    public ActivitySystemMessageVM(ActivitySystenMessageBinding binding, SystenMessageActivity activity) {
        this.binding = binding;
        this.activity = activity;
        initTopBar();
        initViews();
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("系统消息");
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private void initViews() {
        initAdapter();
        // The state layout is created before the request so that stateFrameLayout exists when
        // onSuccess or onError uses it.
        activity.initStateFrameLayout();
        requestForGetMessage();
        // Starts false so the load-more callback fetches nothing until page 1 reports that more
        // rows remain.
        canLoadMore = false;
        activity.stateFrameLayout.loading();
    }

    private void initAdapter() {
        // Inflated with no parent; the adapter shows it in place of rows while its data is empty.
        View view = LayoutInflater.from(activity).inflate(R.layout.no_more_data_message_empty, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SystemMessageAdapter(R.layout.item_system_message);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                // canLoadMore is read when the delay ends, not when the footer
                                // asked, so a refresh or last page arriving in the meantime
                                // suppresses the fetch.
                                if (canLoadMore) {
                                    requestForGetMessage();
                                }
                            }
                        }, 1000);
            }
        }, binding.recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(view);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // With pageNo back at 1, onSuccess clears the old rows before adding the new page
                // instead of appending.
                pageNo = 1;
                requestForGetMessage();
            }
        });
    }


    /**
     * Reads pageNo at call time, so callers set it first; the request is wired to the activity
     * with ActivityEvent.PAUSE.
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
                // Shows the error state (for a later page, the footer's retry instead, keeping the
                // rows) and holds the refresh header for 3000 ms. pageNo is not changed, so the next
                // attempt asks for the same page.
                if (pageNo > 1) {
                    adapter.loadMoreFail();
                } else {
                    activity.stateFrameLayout.error();
                }
                binding.refreshLayout.finishRefresh(3000);
            }

            @Override
            protected void onSuccess(Object response) {
                // The state layout and refresh header are settled before the code check, so even a
                // non-"200" body ends the loading state.
                activity.stateFrameLayout.normal();
                binding.refreshLayout.finishRefresh();
                // The body is parsed twice: first only for its code, then in full. Any code other
                // than "200" leaves the list untouched and fails a later page as onError does.
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (baseInfo.getCode().equals("200")) {
                    SystemMessageInfo systemMessageInfo = new Gson().fromJson(response.toString(), SystemMessageInfo.class);
                    if (systemMessageInfo.getObject().getList() != null
                            && systemMessageInfo.getObject().getList().size() > 0) {
                        if (systemMessageInfo.getObject().getList().size() == 0) {
                            adapter.loadMoreEnd();
                            canLoadMore  = false;
                        } else {
                            // Page 1 replaces the list, so rows from before a refresh are not
                            // kept.
                            if (pageNo <= 1) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                            adapter.addData(systemMessageInfo.getObject().getList());
                            // getCount is compared against all rows loaded so far. Example with a
                            // count of 25 and 10 rows per page: page 1 gives 10 rows and page 2
                            // gives 20, so both keep load-more on. Page 3 brings the total to 25,
                            // which ends paging, and pageNo ends at 4.
                            if (adapter.getData().size() >= systemMessageInfo.getObject().getCount()) {
                                adapter.loadMoreEnd();
                                canLoadMore  = false;
                            } else {
                                canLoadMore  = true;
                                adapter.loadMoreComplete();
                            }
                            pageNo++;
                        }
                    } else {
                        // A null or empty list closes the footer but leaves pageNo and canLoadMore
                        // unchanged.
                        adapter.loadMoreEnd();
                    }
                } else if (pageNo > 1) {
                    adapter.loadMoreFail();
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForGetMessage(appKey, phone, msgLabel, String.valueOf(pageNo)), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

}
