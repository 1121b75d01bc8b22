/*
 * Drives the wallet screen: a list of recharge bills below two header views, the first showing the
 * balance and a recharge button, the second inflated from item_wallet_info. Construction binds the
 * top bar, prepares the state frame layout and then builds the list and fires two requests, one
 * for the bill page and one for the balance. The pageNo field decides whether a bill response
 * replaces or extends the list, and refreshUi resets it to 1 before reissuing both requests.
 */
package com.prirotia.client.ui.me.wallet.vm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityWalletBinding;
import com.prirotia.client.databinding.ItemWalletInfoBinding;
import com.prirotia.client.databinding.WalletHeadLayoutBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.BillInfo;
import com.prirotia.client.entity.WalletInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.me.wallet.activity.RechargeActivity;
import com.prirotia.client.ui.me.wallet.activity.WalletActivity;
import com.prirotia.client.ui.me.wallet.adapter.WalletAdapter;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.NumberUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActivityWalletVM implements View.OnClickListener {
    private WalletActivity activity;
    private ActivityWalletBinding binding;
    private WalletHeadLayoutBinding bindingLayout;
    private WalletAdapter adapter;
    /**
     * Passed to the adapter as its initial data; empty at start.
     */
    private List<BillInfo.ObjectBean> data = new ArrayList<>();
    /**
     * Page sent with the bill request; at 1 a successful response replaces the list instead of
     * appending to it.
     */
    private int pageNo = 1;

    public ActivityWalletVM(WalletActivity activity, ActivityWalletBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initTopBar();
        // Must come before init, whose bill request calls stateFrameLayout.loading() in onStart.
        activity.initStateFrameLayout();
        init();
    }

    public void init() {
        adapter = new WalletAdapter(R.layout.item_wallet, data);
        // Inflated with no parent so it can be added as a header; this object receives its clicks,
        // including bt_recharge.
        bindingLayout = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.wallet_head_layout, null, false);
        bindingLayout.setEvent(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Headers are added in order, so the balance header sits above the item_wallet_info header
        // and the bills follow.
        adapter.addHeaderView(bindingLayout.getRoot());
        ItemWalletInfoBinding itemWalletInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_wallet_info, null, false);
        adapter.addHeaderView(itemWalletInfoBinding.getRoot());
        binding.recyclerView.setAdapter(adapter);
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_recharge:
                Intent intent=new Intent(activity,RechargeActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the stored phone for the bill request; the balance request reads it again itself.
     */
    public void initData() {
        String phone = PreferencesUtils.getString(activity, "phone");
        requestForRehargeOrderList(phone);
        requestForSelEnergyBlock();
    }


    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("我的钱包");
        binding.topBarLayout.topBar.setBackgroundDividerEnabled(false);
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
    }

    private void requestForRehargeOrderList(String phone) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForRehargeOrderList") {
            @Override
            protected void onStart(Disposable d) {
                activity.stateFrameLayout.loading();
            }

            @Override
            protected void onError(ApiException e) {
                // Errors only log and switch the frame layout to its error state, with no dialog.
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.stateFrameLayout.error();
            }

            @Override
            protected void onSuccess(Object response) {
                activity.stateFrameLayout.normal();
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (Integer.parseInt(info.getCode()) == 200) {
                    BillInfo billInfo = new Gson().fromJson(response.toString(), BillInfo.class);
                    // On page 1 the old bills are cleared before new ones are added, so a refresh
                    // replaces rather than appends; e.g. after refreshUi the list holds only the
                    // fresh page.
                    if (pageNo == 1) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    // A null object leaves the list as cleared, or unchanged on later pages.
                    if (billInfo.getObject() != null) {
                        adapter.addData(billInfo.getObject());
                    }
                }
            }
        };
        // Sends appKey, phone and the page as a string, tied to the activity's PAUSE lifecycle
        // event.
        HttpRxObservable.getObservable(RequestDataUtils.requestForRehargeOrderList(appKey, phone, String.valueOf(pageNo)), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }

    private void requestForSelEnergyBlock() {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        String phone = PreferencesUtils.getString(activity, "phone");
        // Reuses the bill request's tag; its start and error handlers do not touch the state
        // layout, so a balance failure only logs and leaves the list visible.
        RxTextObserver httpRxObserver = new RxTextObserver("requestForRehargeOrderList") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (Integer.parseInt(info.getCode()) == 200) {
                    WalletInfo walletInfo = new Gson().fromJson(response.toString(), WalletInfo.class);
                    // Only a non-null rewardAmt lets the header update, and the value shown is
                    // showMoney; otherwise the header keeps its previous text.
                    if (walletInfo.getObject().getRewardAmt() != null) {
                        // When the formatted showMoney parses back to zero the literal "0.00" is
                        // shown; any other value shows the formatted text.
                        if(Double.parseDouble(NumberUtils.format2(Double.parseDouble(walletInfo.getObject().getShowMoney())))==0){
                            bindingLayout.tvMoney.setText("0.00");
                        }else{
                            bindingLayout.tvMoney.setText(NumberUtils.format2(Double.parseDouble(walletInfo.getObject().getShowMoney())));
                        }
                    }
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForSelEnergyBlock(phone,appKey), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }

    /**
     * Resets to the first page so the bill response replaces the list, then refetches bills and
     * balance.
     */
    public void refreshUi(){
        pageNo=1;
        String phone = PreferencesUtils.getString(activity, "phone");
        requestForRehargeOrderList(phone);
        requestForSelEnergyBlock();
    }

}
