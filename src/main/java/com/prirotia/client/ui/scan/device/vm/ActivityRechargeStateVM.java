/*
 * Drives the live charging-status screen for one charge pile. Two java.util.Timer instances run in
 * the background: one ticks every second, recomputes elapsed charging time from the stored start
 * time and posts it through mHandler to the UI; the other queries the server every minute for
 * real-time readings that fill the binding. The stop button sends a close request; its success
 * marks the app as not charging and passes the pile code to the settlement screen. Server codes
 * 419, 421 and unknown codes stop only the local clock, and onFinish must be called on teardown to
 * cancel both timers.
 */
package com.prirotia.client.ui.scan.device.vm;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRechargeStateBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.RTChargeInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.scan.ScanFragment;
import com.prirotia.client.ui.scan.device.activity.RechargeStateActivity;
import com.prirotia.client.ui.scan.device.activity.SettlementActivity;
import com.prirotia.client.utils.DateUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.NumberUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

/**
 * UI逻辑控制
 */
public class ActivityRechargeStateVM {

    private RechargeStateActivity activity;
    private ActivityRechargeStateBinding binding;


    /**
     * 60 * 1000 = 60000 ms between real-time server queries, while the elapsed-time label is
     * refreshed locally every timer_data (1000 ms) in between.
     */
    private int request_data_time = 60*1000;//请求数据间隔  毫秒
    private final int timer_data = 1000;//本地秒
    /**
     * Polling timer for InnerTimerTask, while rechargeTime drives the one-second clock; each field
     * is null when its timer is stopped, and the start and stop methods use that as their running
     * test.
     */
    private Timer timer;
    private Timer rechargeTime;
    private String chargePileCode;


    /**
     * Builds the UI and starts both timers during construction via initTopBar, so the first server
     * query and the first clock tick are scheduled with zero delay.
     */
    public ActivityRechargeStateVM(RechargeStateActivity activity, ActivityRechargeStateBinding binding, int type, String chargePileCode) {

        this.activity = activity;
        this.binding = binding;
        this.chargePileCode = chargePileCode;

        initTopBar();

    }



    private void initTopBar() {
        activity.initStateFrameLayout();

        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               activity.finish();
            }
        });
        binding.topBarLayout.topBar.setTitle("充电状态");
        // Clicks on the stop button send the close request for the pile code given to the
        // constructor.
        RxView.clicks(binding.btStop)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒内只允许点击1次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {

                        requestForCloseChargeFee(chargePileCode);

                    }
                });


        // Must run before startRechargeTimer, because startRequestDataTimer's guard tests
        // rechargeTime, which is still null at this point.
        startRequestDataTimer();

        startRechargeTimer();




    }


    /**
     * Fetches real-time readings once and routes on the string code in the BaseInfo envelope; the
     * same JSON is parsed a second time as RTChargeInfo only for code 200.
     */
    public void requestForQueryRTChargeInfo(String chargePileCode) {
        final String phone = PreferencesUtils.getString(activity, "phone");
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver rxTextObserver = new RxTextObserver("requestForObtainCDZInfo") {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {

                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());

            }

            @Override
            protected void onSuccess(Object jsonObject) {
                BaseInfo baseInfo = new Gson().fromJson(jsonObject.toString(), BaseInfo.class);
                if (baseInfo.getCode().equals("200")){
                    RTChargeInfo realTimeInfo = new Gson().fromJson(jsonObject.toString(), RTChargeInfo.class);

                    binding.tvName.setText(realTimeInfo.getObject().getChargePoint());
                    binding.tvChargeTimeLong.setText(realTimeInfo.getObject().getChargeTimeLong());
                    binding.tvCost.setText(realTimeInfo.getObject().getCost());
                    binding.tvVolt.setText(realTimeInfo.getObject().getVolt());
                    binding.tvCurrent.setText(realTimeInfo.getObject().getCurrent());

                    // Power, current and volt arrive as strings; a non-numeric value makes
                    // Double.parseDouble throw inside onSuccess, before the later labels are set.
                    binding.gaugeLayout.startAnimation(Double.parseDouble(realTimeInfo.getObject().getPower()));
                    binding.gaugeLayout.stPower(realTimeInfo.getObject().getPower());

                    //计算功率
                    String ElectricPower= NumberUtils.format2(Double.parseDouble(realTimeInfo.getObject().getCurrent())*Double.parseDouble(realTimeInfo.getObject().getVolt()));
                    // The value shown is current times volt, e.g. 16 A × 220 V = 3520.0 before
                    // NumberUtils.format2 formats it, whereas the gauge shows the server's own
                    // power value.
                    binding.tvElectricPower.setText(ElectricPower);

                }else if (baseInfo.getCode().equals("419")){
                    // Codes 419 and 421 show the server message and stop only the one-second
                    // clock; the minute poll keeps running until stoRequestDataTimer, and code 420
                    // changes nothing.
                    activity.showLongMessageDialog(baseInfo.getMessage());
                    stopRechargeTimer(true);
                }else if (baseInfo.getCode().equals("420")){
                    //不做处理

                }else if (baseInfo.getCode().equals("421")){
                    activity.showLongMessageDialog(baseInfo.getMessage());
                    stopRechargeTimer(true);
                }else {
                    //异常数据
                    stopRechargeTimer(true);
                }
            }
        };

        Observable observable = HttpRxObservable.getObservable(RequestDataUtils.requestForQueryRTChargeInfo(appKey, phone,chargePileCode), activity, ActivityEvent.PAUSE);
        observable.subscribe(rxTextObserver);

    }


    /**
     * A Handler built with no Looper argument binds to the thread that creates this VM, so timer
     * threads post here and setText runs on that thread; message 0 carries the elapsed-time string
     * in obj.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    binding.tvChargeTimeLong.setText(msg.obj.toString());
            }
        }
    };




    /**
     * Runs on the Timer thread every second: reads start_time saved when charging started, diffs
     * it with the current time via DateUtil.getDifferenceTime, and posts the result as message 0
     * instead of touching views directly.
     */
    class RechargeTimerTask extends TimerTask {

        @Override
        public void run() {

            //通过充电输入开始时间 和 用户当前时间，计算累计充电时间


            final String startTime=PreferencesUtils.getString(activity,"start_time");
            final String curDate=DateUtil.getCurrentDate(DateUtil.yearMonthDayTimeFormat);
            final String dat=DateUtil.getDifferenceTime(startTime,curDate);
            LogUtils.i("time="+dat);

            //发送消息更新UI
            mHandler.sendMessage(mHandler.obtainMessage(0,dat));

        }
    }

    /**
     * Calls requestForQueryRTChargeInfo from the polling Timer's background thread once per
     * period.
     */
    class InnerTimerTask extends TimerTask {

        @Override
        public void run() {

            requestForQueryRTChargeInfo(chargePileCode);

        }
    }


    /**
     * 循环方式计时
     */
    public void startRechargeTimer() {
        // The null check makes repeated calls do nothing while the clock runs; the first tick
        // fires at 0 ms, then every 1 × 1000 ms.
        if (rechargeTime == null) {
            rechargeTime = new Timer();
            rechargeTime.scheduleAtFixedRate(new RechargeTimerTask(), 0, 1 * timer_data);
        }
    }

    /**
     * 停止充电循环方式计时
     */
    public void stopRechargeTimer(boolean isReset) {

        // Clearing the field lets startRechargeTimer create a fresh Timer, since a cancelled
        // java.util.Timer throws IllegalStateException if scheduled again.
        if (rechargeTime != null) {
            rechargeTime.cancel();
            rechargeTime = null;
        }

    }

    /**
     * 循环方式请求充电状态
     */
    public void startRequestDataTimer() {
        // The guard tests rechargeTime rather than timer, so this only schedules while the
        // one-second clock is stopped.
        if (rechargeTime == null) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new InnerTimerTask(), 0, request_data_time);
        }
    }

    /**
     * 停止充电状态循环方式请求
     */
    public void stoRequestDataTimer() {

        // Calling it when polling is already stopped does nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }


    /**
     * 关闭充电桩
     */
    public void requestForCloseChargeFee(String chargePileCode) {


        // Close request: onStart shows a progress dialog that both onError and onSuccess dismiss
        // before anything else.
        final String phone = PreferencesUtils.getString(activity, "phone");
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver rxTextObserver = new RxTextObserver("requestForCloseChargeFee") {

            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("关闭中...");
            }

            @Override
            protected void onError(ApiException e) {

                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object jsonObject) {

                activity.dismissStateDialog();

                BaseInfo baseInfo = new Gson().fromJson(jsonObject.toString(), BaseInfo.class);


                // The code goes through Integer.parseInt, so a non-numeric code throws here; on
                // 200 the stored rechargeState becomes ScanFragment.RECHARGE_UNRECHARGE before the
                // settlement screen opens with the same pile code and this screen finishes.
                if (Integer.parseInt(baseInfo.getCode()) == 200) {
                    //关闭充电状态
                    PreferencesUtils.putInt(activity,"rechargeState",ScanFragment.RECHARGE_UNRECHARGE);
                    Intent intent = new Intent(activity, SettlementActivity.class);
                    intent.putExtra("chargePileCode", chargePileCode);
                    activity.startActivity(intent);
                    activity.finish();

                } else if (Integer.parseInt(baseInfo.getCode()) == 425) {
                    // Code 425 and all other codes are handled alike: the long dialog is shown and
                    // then dismissed, and this screen stays open with its timers running.
                    activity.showLongMessageDialog(baseInfo.getMessage());
                    activity.dismissLongMessageDialog();

                } else {

                    activity.showLongMessageDialog(baseInfo.getMessage());
                    activity.dismissLongMessageDialog();

                }
            }
        };

        Observable observable = HttpRxObservable.getObservable(RequestDataUtils.requestForCloseChargeFee(appKey, phone,chargePileCode), activity, ActivityEvent.DESTROY);
        observable.subscribe(rxTextObserver);

    }


    /**
     * 生命周期
     */
    public void onFinish() {
        // Cancels both timers, since a java.util.Timer keeps running its tasks until cancelled,
        // and they would otherwise keep polling and posting to this binding.
        stoRequestDataTimer();
        stopRechargeTimer(false);
    }



}
