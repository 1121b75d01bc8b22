/*
 * Drives a paged list of the charge piles under one station id, with the count passed by the
 * caller shown in the title. Page 1 loads on start, and later pages load when the adapter's
 * load-more footer fires. The canLoadMore flag lets only one page request run at a time and is
 * reopened after each added page or failure. pageNo holds the next page to fetch; it advances on
 * each "200" reply and is reset to 1 by the public refresh. Tapping a pile while a token is stored
 * queries that pile and opens StartRechargeActivity with its code.
 */
package com.prirotia.client.ui.map.vm;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityPileDetailListBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.CDZInfo;
import com.prirotia.client.entity.PileDetailInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.map.activity.PileDetailListActivity;
import com.prirotia.client.ui.map.adapter.PileListAdapter;
import com.prirotia.client.ui.scan.device.activity.StartRechargeActivity;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.CustomLoadMoreView;

import io.reactivex.disposables.Disposable;

public class ActivityPileDetailListVM {
    private PileDetailListActivity activity;
    private ActivityPileDetailListBinding binding;
    /**
     * Next page number to request; it is read when each request is built and incremented on every
     * successful reply.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private String id;
    private String count;
    private PileListAdapter mAdapter;
    /**
     * Gate for paging: false while a page request is pending or after the list has ended, true
     * after a page of items is added or a page fails.
     */
    private boolean canLoadMore = false;

    /**
     * initAdapter must run before initView, because initView attaches mAdapter to the RecyclerView
     * and starts the first request.
     */
    public ActivityPileDetailListVM(PileDetailListActivity activity, ActivityPileDetailListBinding binding, String id, String count) {
        this.activity = activity;
        this.binding = binding;
        this.id = id;
        this.count = count;
        initTopBar();
        initAdapter();
        initView();
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("终端详情(" + count + ")");
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private void initView() {
        activity.initStateFrameLayout();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter already holds its load-more listener and empty view from initAdapter.
        binding.recyclerView.setAdapter(mAdapter);
        String appKey = PreferencesUtils.getString(activity, "appKey");
        activity.stateFrameLayout.loading();
        requestForSelChargePileList(appKey, id, String.valueOf(pageSize));
        // The gate stays closed until the first page's reply opens it.
        canLoadMore = false;
    }

    /**
     * Public refresh: shows the loading state again and refetches from page 1.
     */
    public void requestForSelChargePileList() {
        activity.stateFrameLayout.loading();
        String appKey = PreferencesUtils.getString(activity, "appKey");
        // Restarts paging from page 1, whose items replace the ones in the adapter when they
        // arrive.
        pageNo = 1;
        requestForSelChargePileList(appKey, id, String.valueOf(pageSize));
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Inflated with no parent; the adapter shows it whenever its data list is empty.
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.no_more_data_empty, null);
        mAdapter = new PileListAdapter(R.layout.item_pile_list_detail);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a stored token, the tap opens the login screen and is otherwise ignored.
                if (checkLoginState()) {
                    PileDetailInfo.ObjectBean.ListBean listBean = (PileDetailInfo.ObjectBean.ListBean) adapter.getData().get(position);
                    requestForObtainCDZInfo(listBean.getCode());
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.i("ListActivity", "onLoadMoreRequested------------>");

                // canLoadMore 为 true 时才加载，一次只加载一组数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (canLoadMore) {
                            canLoadMore = false;
                            String appkey = PreferencesUtils.getString(activity, "appKey");
                            requestForSelChargePileList(appkey, id, String.valueOf(pageSize));
                        }
                    }
                }, 1000);

            }
        }, binding.recyclerView);
        //开启自动加载功能
        mAdapter.setEnableLoadMore(true);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Only a null token counts as logged out; any stored value passes.
     */
    private boolean checkLoginState() {
        boolean isLogin;
        String token = PreferencesUtils.getString(activity, "token");
        if (token == null) {
            isLogin = false;
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    /**
     * Looks up one pile by its code, using the phone and appKey read from preferences, before the
     * recharge screen is offered.
     */
    public void requestForObtainCDZInfo(final String chargePileCode) {
        String phone = PreferencesUtils.getString(activity, "phone");
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForObtainCDZInfo") {
            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("正在查询");
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object response) {
                activity.dismissStateDialog();
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                // Here the code is parsed as an int, so a code that is not numeric throws instead
                // of reaching the else branch.
                if (Integer.parseInt(baseInfo.getCode()) == 200) {
                    CDZInfo cdzInfo = new Gson().fromJson(response.toString(), CDZInfo.class);
                    // A 200 reply with no object only dismisses the dialog and opens nothing.
                    if (cdzInfo.getObject() != null) {
                        Intent intent = new Intent(activity, StartRechargeActivity.class);
                        intent.putExtra("chargePileCode", chargePileCode);
                        activity.startActivity(intent);
                    }
                } else {
                    activity.showMessageDialog(baseInfo.getMessage());
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForObtainCDZInfo(appKey, chargePileCode, phone), activity, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


    /**
     * The page number comes from the pageNo field, not from a parameter; pageSize arrives already
     * as a string.
     */
    public void requestForSelChargePileList(String appKey, String id, String pageSize) {
        RxTextObserver httpRxObserver = new RxTextObserver("requestForSelChargePileList") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.showMessageDialog(activity.getString(R.string.request_error));
                // A later page that fails leaves the list shown, its footer offering another try
                // through the reopened gate.
                if (pageNo == 1) {
                    activity.stateFrameLayout.error();
                } else {
                    mAdapter.loadMoreFail();
                    canLoadMore = true;
                }
            }

            @Override
            protected void onSuccess(Object response) {
                // The state layout returns to normal for any reply that arrives, including one
                // whose code is not "200".
                activity.stateFrameLayout.normal();
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (baseInfo.getCode().equals("200")) {
                    PileDetailInfo pileDetailInfo = new Gson().fromJson(response.toString(), PileDetailInfo.class);
                    // Page 1, the first load or a refresh, replaces what the list holds.
                    if (pageNo == 1) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // Incremented before the items are examined, so every "200" reply moves paging
                    // forward even if it adds nothing.
                    pageNo++;

                    if (pileDetailInfo.getObject().getCount() > 0) {
                        if (pileDetailInfo.getObject().getList() != null) {
                            // Checked against the size before this page is added. For example,
                            // with a count of 25 and a page size of 10, pages 1 to 3 bring the
                            // size to 25, the next load-more requests page 4, and that reply finds
                            // 25 >= 25 and ends the list without adding anything.
                            if (mAdapter.getData().size() >= pileDetailInfo.getObject().getCount()) {
                                canLoadMore = false;
                                mAdapter.loadMoreEnd();
                            } else {
                                for (int i = 0; i < pileDetailInfo.getObject().getList().size(); i++) {
                                    mAdapter.loadMoreComplete();
                                    canLoadMore = true;
                                    // Each label is the adapter's item count read before that item
                                    // is added, zero-padded when it is 9 or less: 3 becomes "03",
                                    // while 12 stays "12".
                                    if (mAdapter.getItemCount() <= 9) {
                                        pileDetailInfo.getObject().getList().get(i).setLabel("0" + mAdapter.getItemCount());
                                    } else {
                                        pileDetailInfo.getObject().getList().get(i).setLabel(String.valueOf(mAdapter.getItemCount()));
                                    }
                                    mAdapter.addData(pileDetailInfo.getObject().getList().get(i));
                                }
                            }

                        }

                    } else {
                        // A count of 0 ends paging at once; the empty view covers the empty list.
                        mAdapter.loadMoreEnd();
                        canLoadMore = false;
                    }
                } else {
                    // A reply whose code is not "200" is treated like a failed page, which reopens
                    // the gate so the footer can retry.
                    mAdapter.loadMoreFail();
                    canLoadMore = true;
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForSelChargePileList(appKey, id, String.valueOf(pageNo), pageSize), activity, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
