/*
 * Shows a paged list of charging piles for the stored city code, sorted by the key given to
 * newInstance, with pull-to-refresh and load-more. Every load goes through
 * requestForSelChargeList, which sends the current pageNo. On a "200" reply it replaces the rows
 * when pageNo is 0, or appends them otherwise, then advances pageNo. The refresh paths
 * (refreshView, pull-to-refresh and LocationFinishEvent) reset pageNo to 0 before they request,
 * while load-more keeps it. Tapping a row's distance area opens a map route from the stored
 * location, and tapping its detail area opens PileDetailActivity with that pile's id and
 * coordinates.
 */
package com.prirotia.client.ui.map.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.FragmentPileListBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.PileListInfo;
import com.prirotia.client.event.LocationFinishEvent;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.base.BaseFragment;
import com.prirotia.client.ui.map.activity.PileDetailActivity;
import com.prirotia.client.ui.map.fragment.adapter.RechargePileAdapter;
import com.prirotia.client.utils.CheckAppInstaill;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.utils.RecycleViewDivider;
import com.prirotia.client.widget.CustomLoadMoreView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PileListFragment extends BaseFragment {
    private FragmentPileListBinding binding;
    private RechargePileAdapter adapter;
    /**
     * Zero-based page index sent with each request. It rises only after a successful page that
     * holds rows.
     */
    private int pageNo = 0;
    /**
     * Read only by the load-more log line.
     */
    private int totalPage = 0;
    /**
     * Sort key sent as desc; onCreate replaces it with the value from the arguments.
     */
    private String currentDesc = "distance";
    /**
     * Guards against overlapping load-more requests. It is cleared before each load-more request
     * and set back to true when more rows remain or the reply was refused.
     */
    private boolean canLoadMore = true;
    /**
     * Backing list handed to the adapter, so the adapter's data and this list start as the same
     * rows.
     */
    private List<PileListInfo.ObjectBean.ListBean> arrays = new ArrayList<>();


    /**
     * The sort key is stored under "currentDesc", which onCreate reads back.
     */
    public static PileListFragment newInstance(String desc) {
        PileListFragment fragment = new PileListFragment();
        Bundle args = new Bundle();
        args.putString("currentDesc", desc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentDesc = getArguments().getString("currentDesc");
        EventBus.getDefault().register(this);
        // The first load runs only if a city code is already stored. Otherwise the list waits for
        // a LocationFinishEvent or a pull-to-refresh.
        String currentCode = PreferencesUtils.getString(getActivity(), "checkCode", null);
        if (currentCode != null) {
            requestForSelChargeList("", currentCode, "", currentDesc);
        }
    }


    @Override
    public void refreshView() {
        // With pageNo at 0, the reply replaces the rows instead of adding to them.
        pageNo = 0;
        String currentCode = PreferencesUtils.getString(getActivity(), "checkCode", null);
        requestForSelChargeList("", currentCode, "", currentDesc);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the adapter can be changed here.
     * With a code, the list is emptied at once and page 0 is fetched again; without one, the list
     * is only emptied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(LocationFinishEvent event) {
        if (event.getCode() != null) {
            pageNo = 0;
            String checkCode = PreferencesUtils.getString(getActivity(), "checkCode");
            if (adapter != null) {
                adapter.getData().clear();
            }
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            requestForSelChargeList("", checkCode, "", currentDesc);
        } else {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_pile_list, null, false);
        initStateFrameLayout(binding.getRoot());
        initAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a city code nothing is requested, and the refresh spinner is closed
                // after 2000 ms.
                String checkCode = PreferencesUtils.getString(getActivity(), "checkCode");
                if (checkCode != null) {
                    pageNo = 0;
                    requestForSelChargeList("", checkCode, "", currentDesc);
                } else {
                    binding.refreshLayout.finishRefresh(2000);
                }
            }
        });
        return binding.getRoot();
    }


    /**
     * 初始化滑动适配器
     */
    private void initAdapter() {
        // Shown by the adapter in place of the list when it has no rows.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.no_more_data_empty, null);
        adapter = new RechargePileAdapter(R.layout.item_recharge_pile, arrays);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener((baseQuickAdapter, view1, i) -> {
            switch (view1.getId()) {
                case R.id.ll_distance:
                    PileListInfo.ObjectBean.ListBean bean = (PileListInfo.ObjectBean.ListBean) baseQuickAdapter.getData().get(i);
                    String currentLatitude = PreferencesUtils.getString(getActivity(), "latitude");
                    String currentLongitude = PreferencesUtils.getString(getActivity(), "longitude");
                    CheckAppInstaill.callMap(getActivity(), currentLatitude, currentLongitude, bean.getLatitude(), bean.getLongitude());
                    break;
                case R.id.ll_detail:
                    Intent intent = new Intent(getActivity(), PileDetailActivity.class);
                    PileListInfo.ObjectBean.ListBean bean1 = (PileListInfo.ObjectBean.ListBean) baseQuickAdapter.getItem(i);
                    intent.putExtra("chargePointId", bean1.getId());
                    intent.putExtra("currentLatitude", bean1.getLatitude());
                    intent.putExtra("currentLongitude", bean1.getLongitude());
                    startActivity(intent);
                    break;
            }
        });
        // Waits 1000 ms, then fetches the next page; pageNo is not reset here. Clearing
        // canLoadMore first drops further triggers until the reply sets it again. For example,
        // with totalRow 25 and pages of 10 rows, the data grows 10, 20 and then 25, and load-more
        // ends once 25 >= 25.
        adapter.setOnLoadMoreListener(() -> {
            Log.i("ListActivity", "onLoadMoreRequested------------>totalPage=" + totalPage + " pageNo=" + pageNo);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String checkCode = PreferencesUtils.getString(getActivity(), "checkCode");
                    if (canLoadMore) {
                        canLoadMore = false;
                        requestForSelChargeList("", checkCode, "", currentDesc);
                        LogUtils.i("PileListFragment|" + "cityCode=" + checkCode);
                    }
                }
            }, 1000);
        }, binding.recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setEmptyView(view);
    }


    /**
     * 请求充电桩列表
     */
    private void requestForSelChargeList(String name, String cityCode, String distance, String desc) {
        // The location is read at request time, so each page uses the latest stored coordinates.
        String appKey = PreferencesUtils.getString(getActivity(), "appKey");
        String latitude = PreferencesUtils.getString(getActivity(), "latitude");
        String longitude = PreferencesUtils.getString(getActivity(), "longitude");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForSelChargeList") {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                adapter.loadMoreFail();
                stateFrameLayout.error();
                binding.refreshLayout.finishRefresh(2000);
            }

            @Override
            protected void onSuccess(Object string) {
                binding.stateFrameLayout.normal();
                BaseInfo base = new Gson().fromJson(string.toString(), BaseInfo.class);
                if (base.getCode().equals("200")) {
                    binding.refreshLayout.finishRefresh();
                    PileListInfo info = new Gson().fromJson(string.toString(), PileListInfo.class);
                    // No rows for this query: the list is emptied, which brings up the empty view,
                    // and load-more is ended.
                    if (info.getObject().getTotalRow() == 0) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        adapter.loadMoreEnd();
                        canLoadMore = false;
                    } else if (info.getObject().getList().size() == 0) {
                        adapter.loadMoreEnd();
                        canLoadMore = false;
                    } else {
                        if (pageNo == 0) {
                            adapter.getData().clear();
                        }
                        adapter.addData(info.getObject().getList());
                        // Compares the rows held so far with the server's total. Only while rows
                        // remain does canLoadMore become true again.
                        if (adapter.getData().size() >= info.getObject().getTotalRow()) {
                            adapter.loadMoreEnd();
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                            adapter.loadMoreComplete();
                        }
                        pageNo++;
                    }
                } else {
                    // A code other than "200" closes the refresh, marks load-more as failed and
                    // sets canLoadMore again, so the next load-more trigger repeats the same page.
                    binding.refreshLayout.finishRefresh(2000);
                    adapter.loadMoreFail();
                    canLoadMore = true;
                }
            }
        };
        // The request is bound to this fragment until its DESTROY event, with pageNo sent as a
        // string.
        HttpRxObservable
                .getObservable(RequestDataUtils.requestForSelChargeList(appKey, name, latitude, longitude, cityCode, String.valueOf(pageNo), distance, desc),
                        this, FragmentEvent.DESTROY).subscribe(httpRxObserver);

    }


}
