/*
 * Drives the recharge screen: loads the selectable amount blocks into a three-column grid, tracks
 * whether the payment method is ticked, and on the recharge button requests a WeChat prepay order
 * from the server and hands the returned fields to the WeChat SDK. The constructor order matters:
 * the top bar and click handlers are bound first, then the grid is built and the block list
 * requested, and the WeChat API is registered last, before any payment can start. The adapter
 * holds the amount selection while the isCheck field holds the payment-method tick; both must be
 * set before a payment request is sent.
 */
package com.prirotia.client.ui.me.wallet.vm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.common.Constants;
import com.prirotia.client.databinding.ActivityRechargeBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.PayInfo;
import com.prirotia.client.entity.RechargeInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.me.setting.activity.RechargeAgreementActivity;
import com.prirotia.client.ui.me.wallet.activity.RechargeActivity;
import com.prirotia.client.ui.me.wallet.adapter.RechargeAdapter;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ActivityRechargeVm implements View.OnClickListener {
    private RechargeActivity activity;
    private ActivityRechargeBinding binding;
    /**
     * Payment-method tick; it starts true, so the method is preselected and the first iv_check
     * click turns it off.
     */
    private boolean isCheck = true;
    private RechargeAdapter adapter;
    private IWXAPI api;

    public ActivityRechargeVm(RechargeActivity activity, ActivityRechargeBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initTopBar();
        init();
        initWechat();
    }

    public void initTopBar() {
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });

        // This object handles clicks from both the top-bar layout and the main layout, dispatched
        // in onClick by view id.
        binding.topBarLayout.setEvent(this);
        binding.topBarLayout.topBar.setTitle("充值");
        binding.setEvent(this);
    }

    private void init() {
        // Must run before requestForBlockList, whose onStart calls stateFrameLayout.loading().
        activity.initStateFrameLayout();
        adapter = new RechargeAdapter(activity);
        // Three columns, so six blocks fill two rows.
        binding.rvList.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.rvList.setAdapter(adapter);
        requestForBlockList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_check:
                isCheck = !isCheck;
                if (isCheck) {
                    binding.ivCheck.setImageResource(R.mipmap.icon_pay_check);
                } else {
                    binding.ivCheck.setImageResource(R.mipmap.icon_pay_default);
                }
                break;
            case R.id.bt_recharge:
                String phone = PreferencesUtils.getString(activity, "phone");
                // Payment goes ahead only when the method is ticked and an amount is selected;
                // otherwise one dialog names the missing choice, with the amount tested first, so
                // when both are missing only the amount message shows.
                if (isCheck && adapter.isCheck()) {
                    RechargeInfo.ObjectBean.BlockListBean bean = adapter.getCheck();
                    // Saves pay fee plus gift fee as the credited total before checking for
                    // WeChat, so it is written even when payment cannot start; e.g. payFee "100"
                    // and giveFee 20 store "120". Integer.parseInt throws if payFee is not an
                    // integer string.
                    PreferencesUtils.putString(activity,"recharge_money",String.valueOf(Integer.parseInt(bean.getPayFee()) + bean.getGiveFee()));
                    if (isWeixinAvilible(activity)) {
                        // amount is sent in cents
                        requestForWeChatPay(phone, "1", String.valueOf(Integer.parseInt(bean.getPayFee())*100), "一能充电");
                    } else {
                        ToastUtils.show(activity, "请安装微信客户端");
                    }

                } else {
                    if (!adapter.isCheck()) {
                        activity.showMessageDialog("请选择充值金额");
                    } else if (!isCheck) {
                        activity.showMessageDialog("请选择支付方式");
                    }
                }
                break;
            case R.id.tv_recharge:
                Intent intent=new Intent(activity,RechargeAgreementActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Reports whether a package named exactly com.tencent.mm is installed by scanning every
     * installed package; a null list yields false.
     */
    public static boolean isWeixinAvilible(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fetches the amount blocks with the stored appKey; the subscription is tied to the activity's
     * PAUSE lifecycle event through HttpRxObservable.
     */
    private void requestForBlockList() {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForRehargeOrderList") {
            @Override
            protected void onStart(Disposable d) {
                activity.stateFrameLayout.loading();
            }

            @Override
            protected void onError(ApiException e) {
                // A failed request shows an error dialog and switches the frame layout to its
                // error state.
                activity.showMessageDialog(activity.getString(R.string.request_error));
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.stateFrameLayout.error();
            }

            @Override
            protected void onSuccess(Object response) {
                activity.stateFrameLayout.normal();
                RechargeInfo info = new Gson().fromJson(response.toString(), RechargeInfo.class);
                // Only code 200 fills the grid; any other code leaves it empty with the layout
                // already back in its normal state. Integer.parseInt throws if the code is not
                // numeric.
                if (Integer.parseInt(info.getCode()) == 200) {
                    // A null block list adds nothing and skips the refresh.
                    if (info.getObject().getBlockList() != null) {
                        for (int i = 0; i < info.getObject().getBlockList().size(); i++) {
                            // the 100 block is preselected
                            if(info.getObject().getBlockList().get(i).getPayFee().equals("100")){
                                info.getObject().getBlockList().get(i).setCheck(true);
                            }
                            adapter.addItem(info.getObject().getBlockList().get(i));
                        }
                        // addItem does not notify, so this single refresh redraws the whole grid
                        // after all blocks are added.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForBlockList(appKey), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }

    /**
     * Requests a prepay order; on code 200 the same response is parsed again as PayInfo to read
     * the WeChat payment fields.
     */
    private void requestForWeChatPay(String workOrderId, String payType, String payMoney,String productName) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForWeChatPay") {
            @Override
            protected void onStart(Disposable d) {
                // A progress dialog covers the screen until onError or onSuccess dismisses it.
                activity.showStateDialog("打开支付");
            }

            @Override
            protected void onError(ApiException e) {
                activity.showMessageDialog(activity.getString(R.string.request_error));
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.dismissStateDialog();

            }

            @Override
            protected void onSuccess(Object response) {
                activity.dismissStateDialog();
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (Integer.parseInt(info.getCode()) == 200) {
                    PayInfo payInfo = new Gson().fromJson(response.toString(), PayInfo.class);
                    Runnable payRunnable =new Runnable(){
                        @Override
                        public void run() {
                            PayReq request = new PayReq();
                            request.appId = payInfo.getObject().getAppid();
                            request.partnerId = payInfo.getObject().getPartnerid();
                            request.prepayId = payInfo.getObject().getPrepayId();
                            // Fixed package value sent with every request; all other fields come
                            // from the server response.
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = payInfo.getObject().getNoncestr();
                            request.timeStamp = payInfo.getObject().getTimestamp();
                            request.sign = payInfo.getObject().getSign();
                            api.sendReq(request);
                        }
                    };
                    // sendReq is called from a new thread rather than from this callback.
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    // Non-200 codes show the server's message in a dialog.
                    activity.showMessageDialog(info.getMessage());
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForWeChatPay(appKey, workOrderId,payType,payMoney,productName), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }

    private void initWechat() {
        // Creates and registers the API with Constants.WX_APP_ID; api must be set before onSuccess
        // builds a payment request.
        api = WXAPIFactory.createWXAPI(activity, Constants.WX_APP_ID);
        api.registerApp(Constants.WX_APP_ID);
    }

}
