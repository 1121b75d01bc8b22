/*
 * Shows paged search results for charging piles. A SearchPileEvent stores its text, resets pageNo
 * to 0, shows the loading state and calls requestForSelChargeList, and refreshView does the same
 * with the stored text. The reply replaces the rows when pageNo is 0 and appends them otherwise,
 * then advances pageNo and sets canLoadMore. The adapter's load-more callback waits one second and
 * asks for the next page only while canLoadMore is set, clearing it at once. Requests go through
 * HttpRxObservable with this fragment and FragmentEvent.PAUSE.
 */
package com.prirotia.client.ui.map.search.fragment;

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
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.FragmentResultBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.PileListInfo;
import com.prirotia.client.event.SearchPileEvent;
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

public class ResultFragment extends BaseFragment {
    private   RechargePileAdapter adapter ;
    /**
     * Backing list of the adapter; adapter.getData() clears and additions change this same list.
     */
    private   List<PileListInfo.ObjectBean.ListBean> arrays = new ArrayList<>();
    private   FragmentResultBinding binding;
    /**
     * Zero-based page sent as a string with each request. For example, the first reply for a new
     * search is requested as "0", pageNo becomes 1, and the next load-more sends "1".
     */
    private int pageNo = 0;
    /**
     * Last search text; it stays empty until the first SearchPileEvent, so a refresh before any
     * search sends an empty name.
     */
    private   String reqString = "";
    /**
     * True only while the last reply left rows unloaded or refused the page; gates the delayed
     * load-more request.
     */
    private boolean canLoadMore = false;

    public   static ResultFragment newInstance(){
        ResultFragment fragment = new ResultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void refreshView() {
        // Back to page 0 so the reply replaces the current rows instead of appending to them.
        pageNo = 0;
        stateFrameLayout.loading();
        requestForSelChargeList(reqString,"","distance");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public   void onEvent(SearchPileEvent event) {
        pageNo = 0;
        reqString = event.getReq();
        stateFrameLayout.loading();
        requestForSelChargeList(reqString,"","distance");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding must exist before initAdapter, because the load-more listener is attached to
        // binding.recyclerView; initStateFrameLayout comes first because replies switch
        // stateFrameLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.fragment_result, null, false);
        initStateFrameLayout(binding.getRoot());
        initAdapter();
        binding.recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    private void initAdapter(){

        // Inflated without a parent and set as the adapter's empty view, shown while there are no
        // rows.
        View view=  LayoutInflater.from(getActivity()).inflate(R.layout.empty_search_pile,null);

        adapter = new RechargePileAdapter(R.layout.item_recharge_pile, arrays);

        adapter.setEnableLoadMore(true);

        adapter.setLoadMoreView(new CustomLoadMoreView());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_distance:
                        PileListInfo.ObjectBean.ListBean bean1 = (PileListInfo.ObjectBean.ListBean) adapter.getData().get(position);
                        // The user's position comes from preferences as strings and is passed,
                        // with the pile's own coordinates, to CheckAppInstaill.callMap.
                        String currentLatitude = PreferencesUtils.getString(getActivity(),"latitude");
                        String currentLongitude = PreferencesUtils.getString(getActivity(),"longitude");
                        CheckAppInstaill.callMap(getActivity(),currentLatitude,currentLongitude,bean1.getLatitude(),bean1.getLongitude());
                        break;

                    case R.id.ll_detail:
                        PileListInfo.ObjectBean.ListBean bean = (PileListInfo.ObjectBean.ListBean) adapter.getItem(position);
                        Intent intent= new Intent(getActivity(), PileDetailActivity.class);
                        // The pile id travels to PileDetailActivity under the key "chargePointId".
                        intent.putExtra("chargePointId",bean.getId());
                        startActivity(intent);
                        break;
                    default:
                        break;

                }

            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.i("ListActivity","onLoadMoreRequested------------>");

                // Each callback posts its own delayed check. If several arrive within the second,
                // the first to run sends the request and clears canLoadMore, so the rest do
                // nothing until a reply sets it again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if(canLoadMore){
                            requestForSelChargeList(reqString,"","distance");
                            canLoadMore = false;
                        }
                    }
                },1000);

            }
        },binding.recyclerView);
        adapter.setEnableLoadMore(true);

        adapter.setEmptyView(view);

    }

    private     void requestForSelChargeList(String name,String distance, String sortBy){

       // Read again on every request, so a changed key or location takes effect on the next page.
       String  appKey = PreferencesUtils.getString(getActivity(),"appKey");
       String   latitude = PreferencesUtils.getString(getActivity(),"latitude");
       String   longitude = PreferencesUtils.getString(getActivity(),"longitude");

        RxTextObserver httpRxObserver = new RxTextObserver("requestForUserInfo") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:"+e.getCode()+" msg:"+e.getMsg());
                // On failure pageNo and the rows stay as they were; only the error state is shown.
                stateFrameLayout.error();
            }

            @Override
            protected void onSuccess(Object o) {

                // The normal state is shown for every reply that arrives, including a refused one.
                stateFrameLayout.normal();
                binding.recyclerView.setVisibility(View.VISIBLE);

                // Parsed first as BaseInfo to check the code; only code "200" is parsed again as
                // PileListInfo, otherwise the rows stay as they were and the page can be retried.
                BaseInfo base = new Gson().fromJson(o.toString(), BaseInfo.class);

                if (base.getCode().equals("200") ) {
                    PileListInfo info = new Gson().fromJson(o.toString(), PileListInfo.class);

                    binding.tvResult.setText("搜索到" + info.getObject().getTotalRow() + "条结果");

                    // A total of zero clears the rows and ends load-more; notifyDataSetChanged is
                    // needed because clearing the list directly does not update the view, and
                    // pageNo is not advanced.
                    if(info.getObject().getTotalRow() == 0){
                        adapter.getData().clear();
                        adapter.loadMoreEnd(); // 没有更多数据
                        adapter.notifyDataSetChanged();
                        canLoadMore = false;
                    }else {
                        // Only the first page replaces the rows; later pages are appended after
                        // them.
                        if(pageNo == 0)
                            adapter.getData().clear();
                        adapter.addData(info.getObject().getList());
                        //判断是否全部加载完毕
                        if(adapter.getData().size() >= info.getObject().getTotalRow()){
                            adapter.loadMoreEnd(); // 没有更多数据
                            canLoadMore = false;
                        }else {
                            canLoadMore = true;
                            adapter.loadMoreComplete();
                        }
                        // Advanced only for replies that carried rows, so the next request asks
                        // for the following page.
                        pageNo++;
                    }

                }else {
                    // A refused page shows the footer's retry, which asks for it again.
                    adapter.loadMoreFail();
                    // pageNo is not advanced here, so the retry asks for the same page.
                    canLoadMore = true;
                }

            }
        };

        // The distance argument and two further parameters are sent empty, the page goes as text,
        // and sortBy is "distance" from every caller shown.
        HttpRxObservable.getObservable(RequestDataUtils.requestForSelChargeList(appKey, name, latitude, longitude, "", String.valueOf(pageNo), "", sortBy),ResultFragment.this, FragmentEvent.PAUSE).subscribe(httpRxObserver);


    }

}
