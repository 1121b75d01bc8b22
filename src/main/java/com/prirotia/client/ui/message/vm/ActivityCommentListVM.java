/*
 * Drives the received-comments list. It sets up the top bar and a RecyclerView with a
 * CommentAdapter, requests page 1 at once, and loads further pages through pull-to-refresh and a
 * load-more footer. Every load goes through requestForGetMessage, which sends msgLabel and pageNo.
 * Its callbacks use the shared pageNo and canLoadMore to decide whether rows are replaced or
 * appended and whether more pages remain. They also switch the activity's frame between the
 * loading, error and normal states. Callers reset to the top with setPageNo(1) before requesting.
 */
package com.prirotia.client.ui.message.vm;

import android.content.Intent;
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
import com.prirotia.client.databinding.ActivityCommentListBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.CommentListInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.map.activity.PileComentListActivity;
import com.prirotia.client.ui.message.activity.CommentListActivity;
import com.prirotia.client.ui.message.adapter.CommentAdapter;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.CustomLoadMoreView;

import io.reactivex.disposables.Disposable;

/**
 * <p>Description：收到的评价</p>
 */
public class ActivityCommentListVM {
    /**
     * The label sent with every request of this list; the feedback-reply list sends "2" instead.
     */
    private final String msgLabel = "3";
    private CommentAdapter adapter;
    private CommentListActivity activity;
    private ActivityCommentListBinding binding;

    /**
     * The page the next request asks for. It starts at 1, is set back to 1 by a refresh, and is
     * advanced only after a non-empty page has been added.
     */
    private int pageNo = 1;
    private int totalPage = 0;
    /**
     * Gate for the delayed load-more request. It is set true when rows remain on the server or
     * when a later page failed. It is cleared before each such request, so a second footer trigger
     * within the same second does nothing.
     */
    private boolean canLoadMore = false;
    private CommentListInfo.ObjectBean.ListBean bean;

    /**
     * CommentListActivity.refreshView calls this with 1 just before requestForGetMessage to reload
     * the list from the top.
     */
    public void setPageNo(int pageNo){
        this.pageNo = pageNo;
    }

    /**
     * initTopBar and initViews run after both fields are assigned, because they read binding and
     * activity; initViews also fires the first request.
     */
    public ActivityCommentListVM(CommentListActivity activity, ActivityCommentListBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initTopBar();
        initViews();
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("收到的评价");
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
        adapter = new CommentAdapter(R.layout.item_comment);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        // The first page is requested during construction, so the list fills without a refresh
        // gesture.
        requestForGetMessage();
        canLoadMore = false;
        activity.stateFrameLayout.loading();


        // A pull-to-refresh restarts at page 1, so the reply replaces the rows instead of adding
        // to them.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                requestForGetMessage();
                canLoadMore = false;
            }
        });

        // initAdapter replaces the adapter field with a fully configured CommentAdapter and sets
        // that adapter on the RecyclerView.
        initAdapter();
    }

    private void initAdapter() {
        // Inflated without a parent and set as the adapter's empty view, which shows while the
        // adapter holds no rows.
        View view = LayoutInflater.from(activity).inflate(R.layout.no_more_data_message_empty,null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommentAdapter(R.layout.item_comment);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Child clicks come from the tv_comment view registered in CommentAdapter. The clicked
        // row's chargePointId is passed as the "chargePointId" extra to PileComentListActivity.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){
                    case R.id.tv_comment:
                        CommentListInfo.ObjectBean.ListBean bean = (CommentListInfo.ObjectBean.ListBean) adapter.getItem(position);
                        LogUtils.i("getChargePointId=" + bean.getChargePointId());
                        Intent intent = new Intent(activity, PileComentListActivity.class);
                        intent.putExtra("chargePointId",bean.getChargePointId());
                        activity.startActivity(intent);
                        break;
                        default:break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request runs one second after the footer asks for more, and the check inside
                // run sees canLoadMore as it is at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!canLoadMore) {
                            return;
                        }
                        canLoadMore = false;
                        requestForGetMessage();
                    }
                },1000);
            }
        },binding.recyclerView);

        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(view);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Reads appKey and phone from preferences and sends them with msgLabel and the current pageNo
     * as a string. pageNo advances only in onSuccess, so a retry of a failed page asks for the
     * same page again.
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
                    // Re-enabled so that the retry started from the failed footer can pass the
                    // gate in the delayed runnable.
                    canLoadMore = true;
                    adapter.loadMoreFail();
                } else {
                    activity.stateFrameLayout.error();
                }
                // SmartRefreshLayout closes the refresh header after a 2000 ms delay here, whereas
                // onSuccess closes it without a delay.
                binding.refreshLayout.finishRefresh(2000);
            }

            @Override
            protected void onSuccess(Object s) {
                // Reached for any reply that parses, so the frame leaves the loading or error
                // state even when the code is not 200.
                activity.stateFrameLayout.normal();
                binding.refreshLayout.finishRefresh();

                // Only code "200" is handled; any other code leaves the rows as they were and fails
                // a later page as onError does.
                BaseInfo baseInfo = new Gson().fromJson(s.toString(), BaseInfo.class);
                if (baseInfo.getCode().equals("200")) {
                    CommentListInfo messageInfo = new Gson().fromJson(s.toString(), CommentListInfo.class);
                    // An empty or missing list ends paging without touching the rows, pageNo or
                    // canLoadMore, so a refresh that returns nothing leaves the earlier rows on
                    // screen.
                    if (null == messageInfo.getObject().getList() || messageInfo.getObject().getList().size() <= 0){
                        //没有数据
                        adapter.loadMoreEnd();
                    }else {
                        if (messageInfo.getObject().getList().size() == 0){
                            adapter.loadMoreEnd();
                            canLoadMore = false;
                        }else {
                            // Page 1 replaces the rows; later pages are appended.
                            if (pageNo <= 1) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                            adapter.addData(messageInfo.getObject().getList());

                            // count is the server's total. With 25 in total and 10 rows per page,
                            // the list holds 10 after page 1 and 20 after page 2, both below 25,
                            // so paging continues. After page 3 it holds 25, which ends paging and
                            // shows the no-more footer.
                            if (adapter.getData().size() >= messageInfo.getObject().getCount()){
                                adapter.loadMoreEnd();
                                canLoadMore = false;
                            }else {
                                canLoadMore = true;
                                adapter.loadMoreComplete();
                            }
                            // Advanced on every non-empty page, so the next load-more asks for the
                            // following page.
                            pageNo ++;
                        }

                    }
                } else if (pageNo > 1) {
                    canLoadMore = true;
                    adapter.loadMoreFail();
                }
            }
        };
        // pageNo is read when the request is built, so changing it while a request is in flight
        // only affects the next request.
        HttpRxObservable.getObservable(RequestDataUtils.requestForGetMessage(appKey, phone, msgLabel, String.valueOf(pageNo)), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

}
