/*
 * Drives the device-code charging state screen. The constructor sets up the top bar and starts a
 * Timer that polls the real-time charge info at once and then every 60 seconds, and each reply
 * refreshes the text views and gauge. The stop button, routed through onClick, sends a close
 * request; on codes 200 or 421 it marks the saved recharge state as not charging and moves to
 * SettlementActivity. onDestroy must be called to cancel the timer, because the Timer thread
 * otherwise keeps polling.
 */
package com.prirotia.client.ui.scan.device.vm;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRechargeDirectStateBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.DirectChargeInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.scan.ScanFragment;
import com.prirotia.client.ui.scan.device.activity.RechargeDirectStateActivity;
import com.prirotia.client.ui.scan.device.activity.SettlementActivity;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.NumberUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 设备码充电状态页xml处理类
 */
public class ActivityRechargeDirectStateVM implements View.OnClickListener {
    private RechargeDirectStateActivity activity;
    private ActivityRechargeDirectStateBinding binding;
    private String chargePileCode;
    /**
     * Created in the constructor and set to null by onDestroy, which makes a second onDestroy call
     * do nothing.
     */
    private Timer timer;
    /**
     * Polling period in milliseconds: 60 * 1000 = 60000, one request per minute.
     */
    private int request_data_time = 60 * 1000;

    public ActivityRechargeDirectStateVM(RechargeDirectStateActivity activity, ActivityRechargeDirectStateBinding binding, String chargePileCode) {
        this.activity = activity;
        this.binding = binding;

        this.chargePileCode = chargePileCode;
        initTopBar();
        timer = new Timer();
        // Delay 0 queues the first poll at once; at fixed rate, later runs are scheduled for 60 s,
        // 120 s and so on after that start.
        timer.scheduleAtFixedRate(new InnerTimerTask(), 0, request_data_time);
    }

    private void initTopBar() {
        activity.initStateFrameLayout();
        // Hands this object to the layout as its event handler; onClick acts only on bt_stop.
        binding.setEvent(this);
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        binding.topBarLayout.topBar.setTitle("充电状态");
    }

    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_stop:
                requestForCloseChargeFee(chargePileCode);
                break;
        }
    }

    /**
     * run executes on the Timer's own background thread, not the main thread, and only starts the
     * request.
     */
    class InnerTimerTask extends TimerTask {
        @Override
        public void run() {
            //获取精细化充电信息
            requestForDirectQueryRTChargeInfo(chargePileCode);
        }
    }


    public void requestForDirectQueryRTChargeInfo(String chargePileCode) {
        String phone = PreferencesUtils.getString(activity, "phone");
        final String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForObtainCDZInfo") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                // This is a string compare, so a non-200 or unparseable code is skipped silently
                // and the screen keeps its last values until the next poll.
                if (baseInfo.getCode().equals("200")) {
                    DirectChargeInfo directChargeInfo = new Gson().fromJson(response.toString(), DirectChargeInfo.class);
                    binding.tvName.setText(directChargeInfo.getObject().getChargePoint());
                    binding.tvChargeTimeLong.setText(directChargeInfo.getObject().getChargeTime());
                    binding.tvCost.setText(directChargeInfo.getObject().getCost());
                    binding.tvVolt.setText(directChargeInfo.getObject().getVolt());
                    binding.tvCurrent.setText(directChargeInfo.getObject().getCurrent());
                    // Power is parsed to a double for the gauge animation and is also shown as
                    // text in the label; for example, "12.5" gives the label 已充12.5度.
                    binding.gaugeLayout.startAnimation(Double.parseDouble(directChargeInfo.getObject().getPower()));
                    binding.gaugeLayout.setPowerLabel("已充" + directChargeInfo.getObject().getPower() + "度");
                    binding.gaugeLayout.stPower(directChargeInfo.getObject().getSOC());
                    binding.tvChargeLeftTime.setText(directChargeInfo.getObject().getChargeLeftTime());
                    String current = directChargeInfo.getObject().getCurrent();
                    String volt = directChargeInfo.getObject().getVolt();
                    // Current times voltage: 10.5 A and 380 V give 3990.0. A null or non-numeric
                    // field makes parseDouble throw.
                    double electricPower = Double.parseDouble(current) * Double.parseDouble(volt);
                    binding.tvElectricPower.setText(String.valueOf(NumberUtils.format2(electricPower)));
                }
            }
        };
        // Tied to the activity with ActivityEvent.PAUSE, while the close request below uses
        // DESTROY.
        HttpRxObservable.getObservable(RequestDataUtils.requestForDirectQueryRTChargeInfo(appKey, phone, chargePileCode), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    public void requestForCloseChargeFee(final String chargePileCode) {
        final String phone = PreferencesUtils.getString(activity, "phone");
        final String appKey = PreferencesUtils.getString(activity, "appKey");

        RxTextObserver httpRxObserver = new RxTextObserver("requestForCloseChargeFee") {
            @Override
            protected void onStart(Disposable d) {
                // A loading dialog covers the screen until onError or onSuccess dismisses it.
                activity.showStateDialog("关闭中...");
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
                // parseInt throws on a non-integer code, so here a bad code is not skipped
                // silently as it is in the poll.
                if (Integer.parseInt(baseInfo.getCode()) == 200) {
                    // Marks the saved state as not charging before leaving, so a later read of
                    // 'rechargeState' gives RECHARGE_UNRECHARGE.
                    PreferencesUtils.putInt(activity, "rechargeState", ScanFragment.RECHARGE_UNRECHARGE);
                    //跳入结算页面
                    Intent intent = new Intent(activity, SettlementActivity.class);
                    intent.putExtra("chargePileCode",chargePileCode);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (Integer.parseInt(baseInfo.getCode()) == 421) {
                    // Code 421 is handled exactly like 200: the state is reset and the screen
                    // moves to settlement.
                    PreferencesUtils.putInt(activity, "rechargeState", ScanFragment.RECHARGE_UNRECHARGE);
                    //跳入结算页面
                    Intent intent = new Intent(activity, SettlementActivity.class);
                    intent.putExtra("chargePileCode",chargePileCode);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (Integer.parseInt(baseInfo.getCode()) == 425) {
                    // Code 425 shows the server message in a long-message dialog, the same as any
                    // other unlisted code.
                    activity.showLongMessageDialog(baseInfo.getMessage());
                    activity.dismissLongMessageDialog();
                } else {
                    activity.showLongMessageDialog(baseInfo.getMessage());
                    activity.dismissLongMessageDialog();
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForCloseChargeFee(appKey, phone, chargePileCode), activity, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

}
