/*
 * Shows the settlement for a finished charge: requestForGetBalanceData fetches the bill for a pile
 * code while a 100 ms Timer moves a progress bar toward its maximum without reaching it. Each
 * response path (onError, onSuccess, onComplete) cancels that shared timer; success and error set
 * the bar to 100, and only a 200 code hides the bar and fills the cost, price, duration, energy
 * and service-price labels.
 */
package com.prirotia.client.ui.scan.device.vm;

import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivitySettlementBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.ConsumptionInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.scan.device.activity.SettlementActivity;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * UI逻辑控制
 */
public class ActivitySettlementVM {

    private SettlementActivity activity;
    private ActivitySettlementBinding binding;

    /**
     * Progress-animation timer, created in onStart and null whenever no request is animating the
     * bar.
     */
    private Timer timer;

    public ActivitySettlementVM(SettlementActivity activity, ActivitySettlementBinding binding) {
        this.activity = activity;
        this.binding = binding;

        initView();
    }


    /**
     * Sets only the title and back button; the settlement labels stay empty until a balance
     * request returns code 200.
     */
    public void initView() {

        binding.topBarLayout.setTitle("充电结算");
        binding.topBarLayout.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               activity.finish();
            }
        });


    }


    /**
     * 请求结算数据
     */
    public void requestForGetBalanceData(String chargePileCode) {


        // The timer is created in onStart only when none exists, so repeated requests share one
        // timer. Both onError and onSuccess cancel it and set progress to 100; a request disposed
        // with the screen cancels it too.
        final String phone = PreferencesUtils.getString(activity, "phone");
        final String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver rxTextObserver = new RxTextObserver("requestForObtainCDZInfo") {

            @Override
            protected void onStart(Disposable d) {


                if (timer==null){
                    timer=new Timer();
                    timer.scheduleAtFixedRate(new InnerTimerTask(), 0, 100);
                }

            }

            @Override
            protected void onError(ApiException e) {

                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.dismissStateDialog();
                // Setting 100 ends the half-step animation at full; on error the bar stays
                // visible.
                binding.progressBar.setProgress(100);
                activity.showMessageDialog(activity.getString(R.string.request_error));

                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

            }

            @Override
            protected void onSuccess(Object jsonObject) {

                activity.dismissStateDialog();
                binding.progressBar.setProgress(100);

                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }

                // Parsed after the timer is cancelled, so a malformed body still leaves the
                // animation stopped; a non-200 code changes nothing beyond the bar at 100.
                BaseInfo baseInfo = new Gson().fromJson(jsonObject.toString(), BaseInfo.class);

                if (baseInfo.getCode().equals("200")) {

                    ConsumptionInfo consumptionInfo = new Gson().fromJson(jsonObject.toString(), ConsumptionInfo.class);
                    binding.tvCost.setText("本次消费" + consumptionInfo.getObject().getCost()+"元");
                    binding.tvElectricityPrice.setText(consumptionInfo.getObject().getElectricityPrice()+"元/度");
                    binding.tvChargeTimeLong.setText(consumptionInfo.getObject().getChargeTimeLong());
                    binding.tvPower.setText(consumptionInfo.getObject().getPower()+"度");


                    String memberPrice="";
                    // The member price is appended only when present and non-empty, e.g. service
                    // 0.8 and member 0.6 give "0.8(元/度)   会员价:0.6(元/度)".
                    if (consumptionInfo.getObject().getAuthServicePrice()!=null &&  consumptionInfo.getObject().getAuthServicePrice().length()>0){
                        memberPrice="   会员价:"+consumptionInfo.getObject().getAuthServicePrice()+"(元/度)";
                    }

                    binding.progressBar.setVisibility(View.GONE);
                    binding.tvServicePrice.setText(String.valueOf(consumptionInfo.getObject().getServicePrice()).concat("(元/度)")+memberPrice);

                }
            }

            @Override
            public void onComplete() {
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
            }
        };

        Observable observable = HttpRxObservable.getObservable(RequestDataUtils.requestForGetBalanceData(appKey, phone,chargePileCode), activity, ActivityEvent.DESTROY);
        observable.subscribe(rxTextObserver);
    }


    /**
     * Created when the VM is constructed and bound to that thread's Looper, so InnerTimerTask's
     * posts change the progress bar on that thread rather than on the Timer thread.
     */
    Handler handler = new Handler();


    /**
     * Every 100 ms moves the bar half the remaining distance with integer division: max 100 gives
     * 0, 50, 75, 87, 93, 96, 98, 99, then (100 − 99) / 2 = 0, so the bar holds at 99 until a
     * response sets 100.
     */
    class InnerTimerTask extends TimerTask {

        @Override
        public void run() {

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    int end = binding.progressBar.getMax();
                    int start = binding.progressBar.getProgress();
                    //每次滑动1/2的剩余距离
                    int inter = (end - start) / 2;
                    binding.progressBar.setProgress(start + inter);

                }
            }, 0);

        }
    }


}
