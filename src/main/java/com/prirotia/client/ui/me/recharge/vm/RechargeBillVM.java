/*
 * Pages the user's charge records into a RecyclerView. The constructor builds the adapter and
 * sends the first request, for page 1, with the phone number saved in preferences. After that, the
 * adapter's load-more callback asks for each further page one second after it fires. The callback
 * and the response handler share pageNo and isLoadMore: the first names the page to fetch, and the
 * second keeps the callback from starting a request while one is pending. Tapping a row opens
 * OrderInfoActivity with that row's id.
 */
package com.prirotia.client.ui.me.recharge.vm;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRechargeBillBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.ChargeOrderInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.me.recharge.activity.OrderInfoActivity;
import com.prirotia.client.ui.me.recharge.activity.RechargeBillActivity;
import com.prirotia.client.ui.me.recharge.adapter.RechargeRecordAdapter;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.CustomLoadMoreView;

import io.reactivex.disposables.Disposable;

/**
 * 充电账单
 */

public class RechargeBillVM {
    private RechargeBillActivity activity;
    private ActivityRechargeBillBinding binding;
    /**
     * Number of the next page to request; it starts at 1 and moves forward by one only after a 200
     * response, so a failed page is requested again.
     */
    private int pageNo = 1;
    private RechargeRecordAdapter adapter;//账单充电记录适配器
    /**
     * Gate against overlapping page requests. It is cleared before each request and set again only
     * when the server reports more pages or a later page fails.
     */
    private boolean isLoadMore = true;

    /**
     * Lets a caller restart paging; with 1, the next successful response clears the list before
     * adding rows.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public RechargeBillVM(final RechargeBillActivity activity, ActivityRechargeBillBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initTopBar();
        initView();
    }

    /**
     * 初始化顶部按钮控件
     */
    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("充电记录");
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private void initView() {
        activity.initStateFrameLayout();
        initAdapter();
        String phone = PreferencesUtils.getString(activity, "phone");
        requestForChargeOrder(phone);
        // The first page is now pending, so the flag is cleared to keep the load-more callback
        // from sending page 1 a second time; the response handler sets it again.
        isLoadMore = false;
        // Loading stays up until the response handler switches the frame to normal or error.
        activity.stateFrameLayout.loading();
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Inflated without a parent so the adapter can take it as its empty view below.
        final View view = LayoutInflater.from(activity).inflate(R.layout.empty_recharge_bill, null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RechargeRecordAdapter(R.layout.item_recharge_record);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because the adapter is only fed ChargeOrderInfo list rows by
                // requestForChargeOrder.
                ChargeOrderInfo.ObjectBean.ListBean listBean = (ChargeOrderInfo.ObjectBean.ListBean) adapter.getData().get(position);
                String orderId = listBean.getId();
                Intent intent = new Intent(activity, OrderInfoActivity.class);
                intent.putExtra("orderId", orderId);
                activity.startActivity(intent);

            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A Handler created here posts to the current thread's looper. After one second
                // the flag is checked, so a scroll-triggered request while another page is pending
                // is skipped.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLoadMore) {
                            isLoadMore = false;
                            String phone = PreferencesUtils.getString(activity, "phone");
                            requestForChargeOrder(phone);
                        }
                    }
                }, 1000);
            }
        }, binding.recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(view);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * 查询用户充电记录
     */
    public void requestForChargeOrder(String phone) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForChargeOrder") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                // A later page keeps the rows shown and its footer offers to retry; only the first
                // page shows the error state.
                if (pageNo > 1) {
                    isLoadMore = true;
                    adapter.loadMoreFail();
                } else {
                    activity.stateFrameLayout.error();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (Integer.parseInt(baseInfo.getCode()) == 200) {
                    activity.stateFrameLayout.normal();
                    ChargeOrderInfo chargeOrderInfo = new Gson().fromJson(response.toString(), ChargeOrderInfo.class);
                    // Page 1 (first load or refresh) starts the list over, so no row shows twice.
                    if (pageNo == 1) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    // A null or empty list adds nothing, but the page still counts as loaded and
                    // pageNo still advances.
                    if (chargeOrderInfo.getObject().getList() != null && chargeOrderInfo.getObject().getList().size() > 0) {
                        adapter.addData(chargeOrderInfo.getObject().getList());
                    }
                    // Only the exact string "yes" ends paging: loadMoreEnd stops further load-more
                    // callbacks, while any other value keeps the footer ready for the next page.
                    if (chargeOrderInfo.getObject().getLastPage().equals("yes")) {
                        isLoadMore = false;
                        adapter.loadMoreEnd();
                    } else {
                        isLoadMore = true;
                        adapter.loadMoreComplete();
                    }
                    // Example: page 1 succeeds with lastPage "no", so pageNo becomes 2 and
                    // isLoadMore becomes true; if page 2 then fails, pageNo stays 2 and the retry
                    // asks for page 2 again.
                    pageNo += 1;
                } else if (pageNo > 1) {
                    // A non-200 code leaves pageNo unchanged and fails the page as onError does.
                    isLoadMore = true;
                    adapter.loadMoreFail();
                } else {
                    activity.stateFrameLayout.error();
                }
            }
        };
        // The page number goes to the request as a string, together with the appKey and phone.
        HttpRxObservable.getObservable(RequestDataUtils.requestForChargeOrder(appKey, phone, String.valueOf(pageNo)), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }
}
