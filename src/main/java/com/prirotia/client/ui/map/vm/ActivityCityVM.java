/*
 * Drives the city picker screen. On creation it sets up the top bar and list, shows the located
 * city from preferences, and requests the area list at level "3". Choosing a city, either as a
 * list row reported through the adapter's Handler or as the located-city text, stores its code and
 * name as checkCode and checkCity. It then posts a SwitchCityEvent on the default EventBus and
 * closes the activity. The locate button only resets preference flags and posts a LocationEvent.
 * The located-city text is read from preferences once, at setup.
 */
package com.prirotia.client.ui.map.vm;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityCityBinding;
import com.prirotia.client.entity.AreaInfo;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.event.LocationEvent;
import com.prirotia.client.event.SwitchCityEvent;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.map.activity.CityActivity;
import com.prirotia.client.ui.map.adapter.CityAdapter;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.utils.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ActivityCityVM implements View.OnClickListener {

    CityActivity activity;
    ActivityCityBinding binding;
    private CityAdapter adapter;

    /**
     * Messages with what 0 carry the chosen AreaInfo.ObjectBean in obj, and any other what value
     * is ignored. The adapter receives this Handler in initTopBar.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0){
               AreaInfo.ObjectBean info = (AreaInfo.ObjectBean)msg.obj;
                //存sp
                PreferencesUtils.putString(activity,"checkCode",info.getCode());
                PreferencesUtils.putString(activity,"checkCity",info.getName());
                //发送切换城市事件
                EventBus.getDefault().post(new SwitchCityEvent(info.getCode(),info.getName()));

                activity.finish();
            }
        }
    };

    public ActivityCityVM(CityActivity activity, ActivityCityBinding binding) {
        this.activity = activity;
        this.binding = binding;

        // initTopBar must run before requestForAreaList, because the request's success handler
        // fills the adapter created there.
        initTopBar();
        binding.setEvent(this);

        requestForAreaList("3");
    }



    private void initTopBar() {
        binding.topBarLayout.topBar.setTitle("城市选择");

        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish,0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });

        adapter = new CityAdapter();
        adapter.setHandler(mHandler);


        // A true state shows the stored currentCity. Otherwise a failure text is shown in its
        // place.
        boolean state = PreferencesUtils.getBoolean(activity,"state");
        if(state){
            String city = PreferencesUtils.getString(activity,"currentCity");
            binding.tvCity.setText(city);
        }else {
            binding.tvCity.setText("定位失败");
        }

        binding.rvList.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvList.setAdapter(adapter);

        // throttleFirst lets one click through and drops any further clicks for the next 3
        // seconds. Each accepted click sets state and finish to false and posts a LocationEvent.
        // Nothing in this class changes tvCity after that, so it keeps the in-progress text.
        RxView.clicks(binding.ivLocation)
                .throttleFirst(3, TimeUnit.SECONDS) // 3秒钟内只允许点击1次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        binding.tvCity.setText("定位中...");
                        PreferencesUtils.putBoolean(activity,"state",false);
                        PreferencesUtils.putBoolean(activity,"finish",false);
                        EventBus.getDefault().post(new LocationEvent());
                    }
                });
    }


    /**
     * Each call subscribes a new observer, which switches stateFrameLayout to loading on start, to
     * error on failure and to normal on success.
     */
    public void requestForAreaList(String level) {
        String appKey = PreferencesUtils.getString(activity,"appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForAppKey") {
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
                activity.stateFrameLayout.normal();
                // The response is parsed twice: first as BaseInfo to check that the code equals
                // "200", then as AreaInfo for the rows. Any other code leaves the current rows and
                // city_refresh as they were.
                BaseInfo baseInfo = new Gson().fromJson(response.toString(),BaseInfo.class);
                if(baseInfo.getCode().equals("200")){

                    PreferencesUtils.putBoolean(activity,"city_refresh",true);
                    /**刷新数据**/
                    adapter.clear();
                    AreaInfo areaInfo = new Gson().fromJson(response.toString(),AreaInfo.class);
                    String city = PreferencesUtils.getString(activity,"currentCity");
                    // currentCODE is written only when a row's name exactly equals currentCity. If
                    // no row matches, the previously stored value stays.
                    for(int i=0; i<areaInfo.getObject().size(); i++){
                        adapter.addItem(areaInfo.getObject().get(i));
                        // The located city's code, read by a tap on the located city.
                        if(areaInfo.getObject().get(i).getName().equals(city)){
                            PreferencesUtils.putString(activity,"currentCODE",areaInfo.getObject().get(i).getCode());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        };

        // DESTROY is passed as the lifecycle event for this request, so a list that arrives while
        // the screen is paused still ends its loading state.
        HttpRxObservable.getObservable(RequestDataUtils.requestForAreaList(appKey, level),  activity, ActivityEvent.DESTROY
        ).subscribe(httpRxObserver);
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_city:
                 // Selecting the located city needs state to be true. It uses currentCODE, which
                 // is set only after a loaded list contained that city, so before then the code
                 // may be absent or from an earlier load.
                 boolean state =PreferencesUtils.getBoolean(activity,"state");
                 if(state){

                     String city = PreferencesUtils.getString(activity,"currentCity");
                     String code = PreferencesUtils.getString(activity,"currentCODE");

                     //存sp
                     PreferencesUtils.putString(activity,"checkCode",code);
                     PreferencesUtils.putString(activity,"checkCity",city);
                     //发送切换城市事件
                     EventBus.getDefault().post(new SwitchCityEvent(code,city));
                     activity.finish();
                 }else{
                     ToastUtils.show(activity,"请重新定位");
                 }
                break;
        }
    }
}
