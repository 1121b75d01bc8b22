/*
 * Controls the start-charging screen and acts as its binding's click listener.
 * requestForObtainCDZInfo loads a pile's details into the binding and records its station id,
 * current type (mType) and status; the start button then calls requestForStartCDZCharge with the
 * code shown on screen. On success the start time and pile code go into preferences and, depending
 * on mType, this screen is replaced by the AC or DC status screen. A failure whose message
 * mentions insufficient balance also opens the wallet recharge screen after 1.6 s.
 */
package com.prirotia.client.ui.scan.device.vm;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityStartRechargeBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.CDZInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.map.activity.PileDetailActivity;
import com.prirotia.client.ui.me.wallet.activity.RechargeActivity;
import com.prirotia.client.ui.scan.device.activity.RechargeDirectStateActivity;
import com.prirotia.client.ui.scan.device.activity.RechargeStateActivity;
import com.prirotia.client.ui.scan.device.activity.StartRechargeActivity;
import com.prirotia.client.utils.DateUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * UI逻辑控制
 */
public class ActivityStartRechargeVM implements View.OnClickListener {


    private StartRechargeActivity activity;
    private ActivityStartRechargeBinding binding;

    /**
     * Set from the pile-info response and passed to PileDetailActivity; null until that request
     * succeeds with a pile object.
     */
    private String chargePointId;//对应充电站id
    /**
     * 1 for an AC pile and 2 for a DC pile, taken from the type text; it stays 0 for any other
     * type, and a successful start then opens no status screen.
     */
    private int mType=0;
    private int mState=0;



    public ActivityStartRechargeVM(StartRechargeActivity activity, ActivityStartRechargeBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initTopBarLayout();

        // stateFrameLayout, prepared here, is what requestForObtainCDZInfo switches between
        // loading, error and normal.
        activity.initStateFrameLayout();

    }




    private void initTopBarLayout() {
        // Registers this VM with the layout so that its clicks reach onClick below.
        binding.setEvent(this);
        binding.topBarLayout.topBar.setTitle("开启充电桩");
        binding.topBarLayout.topBar.setBackgroundDividerEnabled(true);
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               activity.finish();
            }
        });

    }


    /**
     * 设置点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_pile_detail: {

                Intent intent=new Intent(activity, PileDetailActivity.class);
                intent.putExtra("chargePointId",chargePointId);
                activity.startActivity(intent);

            }
            break;
            case R.id.bt_start: {

                // The code comes from tvCode, which only the pile-info response fills; before that
                // response the request sends whatever text the layout holds.
                String chaypile_code=binding.tvCode.getText().toString().trim();

                // Starting requires the switch to be on and then sends userChoose "1" and inputNum
                // "0"; with the switch off only a prompt appears.
                if (binding.switchView.isChecked()){
                    requestForStartCDZCharge(chaypile_code,"1","0");
                }else {
                    activity.showMessageDialog("请选择是否充满");
                }

            }
            break;


        }
    }


    /**
     * 请求充电桩信息
     * @param chargePileCode
     */
    public void requestForObtainCDZInfo(String chargePileCode) {


        final String phone = PreferencesUtils.getString(activity, "phone");
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver rxTextObserver = new RxTextObserver("requestForObtainCDZInfo") {

            @Override
            protected void onStart(Disposable d) {
                // A non-200 code still switches the frame to normal but leaves the pile fields
                // unfilled.
                activity.stateFrameLayout.loading();
            }

            @Override
            protected void onError(ApiException e) {

                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.stateFrameLayout.error();

            }

            @Override
            protected void onSuccess(Object jsonObject) {

                activity.stateFrameLayout.normal();

                BaseInfo baseInfo = new Gson().fromJson(jsonObject.toString(), BaseInfo.class);

                // Integer.parseInt throws on a non-numeric code; a 200 with a null object also
                // leaves the fields as they were.
                if (Integer.parseInt(baseInfo.getCode()) == 200) {

                    CDZInfo bean = new Gson().fromJson(jsonObject.toString(), CDZInfo.class);
                    if (bean.getObject()!=null){

                        chargePointId=bean.getObject().getChargePointId();

                        binding.tvName.setText(bean.getObject().getName());
                        binding.tvCode.setText(bean.getObject().getCode());
                        binding.tvType.setText(bean.getObject().getType());
                        //1交流电桩，2直流电桩
                        if (bean.getObject().getType().equals("交流电桩")){
                            mType=1;
                        }else if (bean.getObject().getType().equals("直流电桩")){
                            mType=2;
                        }

                        // Units are appended with String.concat, which throws NullPointerException
                        // on a null field, so maxPower, outputCurrent, servicePrice and
                        // electricityPrice must be present.
                        binding.tvMaxPower.setText(bean.getObject().getMaxPower().concat("W"));
                        binding.tvOutputCurrent.setText(bean.getObject().getOutputCurrent().concat("A"));

                        String memberPrice="";
                        // Only null is tested here, so an empty member price still appends the
                        // label with no amount.
                        if (bean.getObject().getAuthServicePrice()!=null){
                            memberPrice="  会员价 "+bean.getObject().getAuthServicePrice()+"元";
                        }

                        binding.tvServicePrice.setText(bean.getObject().getServicePrice().concat("元")+memberPrice);
                        binding.tvState.setText(bean.getObject().getStatus());

                        // Only the idle status relabels the start button; in-use and unknown
                        // statuses keep the layout's own label.
                        if (bean.getObject().getStatus().equals("使用中")){
                            mState=2;
                        }else if (bean.getObject().getStatus().equals("空闲")){
                            mState=1;
                            binding.btStart.setText("开启充电");
                        }

                        binding.tvPosition.setText(bean.getObject().getPosition());
                        binding.tvElectricityPrice.setText(bean.getObject().getElectricityPrice().concat("元"));


                    }



                }
            }
        };

        Observable observable = HttpRxObservable.getObservable(RequestDataUtils.requestForObtainCDZInfo(appKey,chargePileCode ,phone), activity, ActivityEvent.PAUSE);
        observable.subscribe(rxTextObserver);
    }


    /**
     * 开启充电桩
     * @param chargePileCode
     * @param userChoose
     * @param inputNum
     */
    public void requestForStartCDZCharge(String chargePileCode, String userChoose, String inputNum) {


        final String phone = PreferencesUtils.getString(activity, "phone");
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver rxTextObserver = new RxTextObserver("requestForObtainCDZInfo") {

            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("开启中...");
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

                // On 200 the current time is stored as start_time, which the charging-status
                // screen's one-second clock compares with the current time to show elapsed
                // charging time.
                if (Integer.parseInt(baseInfo.getCode()) == 200) {

                    //保存充电开始时间
                    String  date=DateUtil.getCurrentDate(DateUtil.yearMonthDayTimeFormat);
                    PreferencesUtils.putString(activity,"start_time",date);


                    // Routing follows mType from the last pile-info response: 2 opens the DC
                    // status screen and 1 the AC one, each given the pile code, and this screen
                    // then finishes.
                    if(mType==2){
                        Intent intent=new Intent(activity, RechargeDirectStateActivity.class);
                        intent.putExtra("chargePileCode",chargePileCode);
                        activity.startActivity(intent);
                        activity.finish();
                    }else if (mType==1){
                        Intent intent=new Intent(activity, RechargeStateActivity.class);
                        intent.putExtra("chargePileCode",chargePileCode);
                        activity.startActivity(intent);
                        activity.finish();
                    }

                    // Runs after the navigation calls, because startActivity and finish only queue
                    // the changes; the pile code is saved even when mType is 0.
                    PreferencesUtils.putString(activity,"chargePileCode",chargePileCode);

                } else {

                    // A message containing 余额不足 (insufficient balance) opens the wallet recharge
                    // screen 1600 ms later, after the short dialog below has appeared; that dialog
                    // is shown for every non-200 code.
                    if (baseInfo.getMessage().contains("余额不足")){

                        //表示余额不足
                        //跳转到充值界面

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent=new Intent(activity,RechargeActivity.class);
                                activity.startActivity(intent);
                            }
                        },1600);


                    }
                    activity.showShortMessageDialog(baseInfo.getMessage());

                }
            }
        };

        Observable observable = HttpRxObservable.getObservable(RequestDataUtils.requestForStartCDZCharge(appKey, phone,chargePileCode ,userChoose ,inputNum), activity, ActivityEvent.DESTROY);
        observable.subscribe(rxTextObserver);
    }


}
