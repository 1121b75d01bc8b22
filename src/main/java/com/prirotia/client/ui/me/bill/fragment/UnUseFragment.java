/*
 * Shows the user's usable coupons in a list and opens a coupon's detail screen on tap.
 * onCreateView inflates the layout, and initView sets up the state layout and the adapter before
 * the first request. Each request reads the stored phone and appKey and moves the state layout
 * through loading, error or normal. On a "200" code it replaces the list with the response's
 * usable coupons. The same request runs again from refreshView and from any OnCouponEvent, which
 * the fragment receives between onCreate and onDestroy.
 */
package com.prirotia.client.ui.me.bill.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.FragmentUnUseBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.CouponInfo;
import com.prirotia.client.event.OnCouponEvent;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.base.BaseFragment;
import com.prirotia.client.ui.me.bill.activity.MyCouponActivity;
import com.prirotia.client.ui.me.bill.adapter.CouponAdapter;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnUseFragment extends BaseFragment {

    private boolean isAble;
    private FragmentUnUseBinding binding;
    private CouponAdapter mAdapter;

    /**
     * The flag goes in the arguments bundle, so it is still there when Android recreates the
     * fragment. onCreate reads it back and leaves it false if there are no arguments.
     */
    public static UnUseFragment newInstance(boolean isAble) {
        UnUseFragment fragment = new UnUseFragment();
        Bundle args = new Bundle();
        args.putBoolean("isAble", isAble);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy covers the whole fragment lifetime, and
        // any OnCouponEvent posted in that span triggers a reload.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            isAble = getArguments().getBoolean("isAble");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery keeps the reload and its state-layout updates on the UI thread. The event's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnCouponEvent event) {
        String phone = PreferencesUtils.getString(getActivity(), "phone");
        requestForCouponListByPhone(phone);
    }

    @Override
    public void refreshView() {
        String phone = PreferencesUtils.getString(getActivity(), "phone");
        requestForCouponListByPhone(phone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_un_use, container, false);
        initView(binding.getRoot());
        return binding.getRoot();
    }

    private void initView(View view) {
        initStateFrameLayout(view);
        String phone = PreferencesUtils.getString(getActivity(), "phone");
        // The adapter has to exist before the request starts, because onSuccess writes into
        // mAdapter.
        initAdapter();
        requestForCouponListByPhone(phone);
    }

    private void initAdapter() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty view is inflated with no parent and becomes the adapter's empty view, shown
        // when the data list has no rows.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_coupon, null);

        mAdapter = new CouponAdapter();
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), MyCouponActivity.class);
                // The clicked item is cast to UsableCouponBean, which matches what onSuccess
                // loads. isAble true marks the detail screen as opened from the usable list.
                intent.putExtra("couponId", ((CouponInfo.ObjectBean.UsableCouponBean) adapter.getItem(position)).getCouponId());
                intent.putExtra("isAble", true);
                startActivity(intent);
            }
        });
        mAdapter.setEmptyView(view);
        binding.recyclerView.setAdapter(mAdapter);
    }

    private void requestForCouponListByPhone(String phone) {
        String appKey = PreferencesUtils.getString(getActivity(), "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForEditInformationSex") {
            @Override
            protected void onStart(Disposable d) {
                binding.stateFrameLayout.loading();
            }

            @Override
            protected void onError(ApiException e) {
                binding.stateFrameLayout.error();
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                // The state is set to normal before the code is checked, so a reply with any code
                // other than "200" leaves the old list showing unchanged.
                binding.stateFrameLayout.normal();
                // The body is parsed twice: first as BaseInfo only to read the code, then as
                // CouponInfo for the coupon lists.
                BaseInfo base = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (base.getCode().equals("200")) {
                    // Clearing and notifying before addData replaces the old rows, so a reload
                    // does not append duplicates after them.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                    CouponInfo info = new Gson().fromJson(response.toString(), CouponInfo.class);
                    mAdapter.addData(info.getObject().getUsableCoupon());
                }
                LogUtils.i("size====="+mAdapter.getData().size());
            }
        };

        // The request is built from appKey and phone and passed to HttpRxObservable together with
        // this fragment and FragmentEvent.PAUSE, the rxlifecycle event for onPause. The observer
        // above then subscribes to the result.
        HttpRxObservable.getObservable(
                RequestDataUtils.requestForCouponListByPhone(appKey, phone), this, FragmentEvent.PAUSE)
                .subscribe(httpRxObserver);
    }
}
