/*
 * Shows one charging bill. The constructor only sets up the title bar and registers this VM as the
 * layout's event handler. Nothing loads until a caller passes an order id to
 * requestForChargeOrder. That method fetches the order detail with the stored appKey, moves the
 * activity's stateFrameLayout through loading, error and normal, and fills the text views from the
 * parsed OrderInfo. It also keeps the charge point id as the item row's tag, which onClick reads
 * to open PileDetailActivity for that point.
 */
package com.prirotia.client.ui.me.recharge.vm;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityOrderInfoBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.OrderInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.map.activity.PileDetailActivity;
import com.prirotia.client.ui.me.recharge.activity.OrderInfoActivity;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

/**
 * 充电账单
 */

public class OrderInfoVM implements View.OnClickListener {
    private OrderInfoActivity activity;
    private ActivityOrderInfoBinding binding;

    public OrderInfoVM(final OrderInfoActivity activity, ActivityOrderInfoBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initTopBar();
    }

    /**
     * 初始化顶部按钮控件
     */
    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("充电账单");
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // Makes this VM the layout's event variable, through which the layout can route taps such
        // as rl_item to onClick below.
        binding.setEvent(this);
    }

    /**
     * 查询充电账单详情
     *
     * @param orderId 订单ID
     */
    public void requestForChargeOrder(String orderId) {
        // The appKey saved in preferences is sent with the order id; both go into the detail
        // request built at the end of this method.
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForEditInformationSex") {
            @Override
            protected void onStart(Disposable d) {
                activity.stateFrameLayout.loading();
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.stateFrameLayout.error();
            }

            @Override
            protected void onSuccess(Object response) {
                // The body is parsed twice: first into BaseInfo only to read the status code,
                // then, on 200, into the full OrderInfo.
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (Integer.parseInt(baseInfo.getCode()) == 200) {
                    activity.stateFrameLayout.normal();
                    OrderInfo orderInfo = new Gson().fromJson(response.toString(), OrderInfo.class);
                    // A 200 response with no object leaves the normal state showing but the views
                    // and the row tag unset, so a tap on the row does nothing.
                    if (orderInfo.getObject() != null) {
                        binding.rlItem.setTag(orderInfo.getObject().getChargePointId());

                        binding.tvTitle.setText(orderInfo.getObject().getChargePointName());
                        binding.tvOrderAddress.setText(orderInfo.getObject().getAddress());
                        binding.tvOrderNo.setText(orderInfo.getObject().getCode());
                        binding.tvOrderTimeLong.setText(orderInfo.getObject().getChargeTimeLong());
                        // Units are appended to the server strings, e.g. capacity "7" shows as
                        // "7W" and power "12.5" as "12.5度".
                        binding.tvCapacity.setText(orderInfo.getObject().getCapacity().concat("W"));
                        binding.tvPower.setText(orderInfo.getObject().getPower().concat("度"));
                        String str = " ";
                        // The member price is appended only when present and parsing to more than
                        // zero: "0.6" adds "  会员价:0.6 (元/度)", while null, "0" or a negative value
                        // leaves str as a single space after the service price.
                        if (null != orderInfo.getObject().getAuthServicePrice() && !(Double.parseDouble(orderInfo.getObject().getAuthServicePrice()) <= 0)) {
                            str = "  会员价:" + orderInfo.getObject().getAuthServicePrice() + " (元/度)";
                        }
                        binding.tvServicePrice.setText(orderInfo.getObject().getServicePrice().concat("(元/度)") + str);
                        binding.tvPrice.setText(orderInfo.getObject().getElectricityPrice().concat("(元/度)"));
                        binding.tvTotalPrice.setText(orderInfo.getObject().getConsumeEnergy().concat("元"));
                        binding.tvRechargeTime.setText(orderInfo.getObject().getStartTime());
                    }
                } else {
                    activity.stateFrameLayout.error();
                }
            }
        };
        // The detail request is handed to HttpRxObservable together with the activity and the
        // PAUSE lifecycle event, and the observer above receives its raw text response.
        HttpRxObservable.getObservable(RequestDataUtils.requestForChargeOrderDetail(appKey, orderId), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_item:
                // Depends on the tag set by a successful load that returned an object; until then
                // the tap does nothing.
                if (v.getTag() == null) {
                    break;
                }
                // The tag holds the charge point id stored by requestForChargeOrder, passed on as
                // the "chargePointId" extra.
                String chargePointId = v.getTag().toString();
                Intent intent = new Intent(activity, PileDetailActivity.class);
                intent.putExtra("chargePointId", chargePointId);
                activity.startActivity(intent);
                break;
        }
    }
}
