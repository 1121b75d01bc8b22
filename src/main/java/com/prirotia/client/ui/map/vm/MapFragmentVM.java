/*
 * Drives the map tab's top bar and content area. It registers itself as the layout's click handler
 * and shows the current city from preferences. It swaps a list child fragment and a map child
 * fragment inside frame_layout, and it opens the search and city-picker screens. It also resolves
 * the stored city name into an area code over the network, then saves that code and broadcasts it.
 * The constructor's order matters: the view is labelled first, then the child manager is fetched
 * and any restored children are adopted, and only then is the first fragment shown, so nothing is
 * added twice.
 */
package com.prirotia.client.ui.map.vm;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.MapLayoutBinding;
import com.prirotia.client.entity.AreaInfo;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.event.LocationFinishEvent;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.map.MapFragment;
import com.prirotia.client.ui.map.activity.CityActivity;
import com.prirotia.client.ui.map.fragment.HolderPileListFragment;
import com.prirotia.client.ui.map.fragment.PileMapFragment;
import com.prirotia.client.ui.map.search.activity.SearchActivity;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class MapFragmentVM implements View.OnClickListener {


    /**
     * True while the list fragment is the visible child; it starts as true, so the list is shown
     * first, and only the tv_switch click flips it.
     */
    private boolean isShowListFragment = true;
    /**
     * This child and the one below stay null until setFragment creates them or the constructor
     * picks them up from the child manager; once set, they are reused rather than created again.
     */
    private PileMapFragment mPileMapFragment;
    private HolderPileListFragment mHolderPileListFragment;


    private MapFragment mMapFragment;
    private MapLayoutBinding binding;


    private FragmentManager mManager;
    /**
     * Request code passed when the city picker is started from the fragment, so its result can be
     * told apart in the fragment's onActivityResult.
     */
    public static final int REQUEST_CITY_CODE = 100;
    public static final int RESULT_CITY_CODE_SUEECSS = 101;



    public MapFragmentVM(MapFragment MapFragment, MapLayoutBinding binding) {
        this.mMapFragment = MapFragment;
        this.binding = binding;
        // Binding this object as the layout's event makes the layout's click attributes call
        // onClick below.
        binding.setEvent(this);
        initView();
        // The child manager must be set before the loop and before setFragment, which both use it.
        mManager = mMapFragment.getChildFragmentManager();
        // After a recreation the manager has restored the fragments added before: they are taken
        // over, so setFragment hides and shows them instead of adding more.
        for (Fragment fragment : mManager.getFragments()) {
            if (fragment instanceof HolderPileListFragment) {
                mHolderPileListFragment = (HolderPileListFragment) fragment;
            } else if (fragment instanceof PileMapFragment) {
                mPileMapFragment = (PileMapFragment) fragment;
            }
        }
        setFragment(isShowListFragment);

    }



    public void initView(){
        // currentCODE is written only after requestForAreaList has matched the city; while it is
        // null, the label keeps the locating text instead of a city name.
        String gpsIsGet = PreferencesUtils.getString(mMapFragment.getActivity(),"currentCODE",null);
        LogUtils.i("确定是否已经定位---》"+gpsIsGet);
        if(gpsIsGet==null){
            binding.tvCurrentAddress.setText("定位中");
        }else{
            String currentCity = PreferencesUtils.getString(mMapFragment.getActivity(),"currentCity");
            binding.tvCurrentAddress.setText(currentCity);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_switch:
                // The flag is flipped before setFragment so the other child is shown; the button
                // then names the view the next tap switches to, so the map label shows while the
                // list is on screen.
                isShowListFragment = !isShowListFragment;
                setFragment(isShowListFragment);
                if (isShowListFragment) {
                    binding.tvSwitch.setText("地图");
                } else {
                    binding.tvSwitch.setText("列表");
                }
                break;
            case R.id.et_search:
                Intent sh_view = new Intent(mMapFragment.getActivity(), SearchActivity.class);
                mMapFragment.startActivity(sh_view);
                break;
            case R.id.ll_city_select:
                Intent intent = new Intent(mMapFragment.getActivity(), CityActivity.class);
                // Starting from the fragment rather than the activity sends the picker's result
                // back to the fragment with REQUEST_CITY_CODE.
                mMapFragment.startActivityForResult(intent, REQUEST_CITY_CODE);
                break;
        }


    }


    /**
     * Builds one transaction that first hides every existing child and then adds the requested
     * child on its first use, or shows it otherwise. For example, the first switch to the map
     * hides the list and adds a new map fragment; switching back hides both and shows the existing
     * list.
     */
    private void setFragment(boolean isShowListFragment) {
        FragmentTransaction transaction = mManager.beginTransaction();
        hideFragments(transaction);
        if (isShowListFragment) {
            if (mHolderPileListFragment == null) {
                mHolderPileListFragment = HolderPileListFragment.newInstance();
                transaction.add(R.id.frame_layout, mHolderPileListFragment);
            } else {
                transaction.show(mHolderPileListFragment);
            }
        } else {
            if (mPileMapFragment == null) {
                mPileMapFragment = PileMapFragment.newInstance();
                transaction.add(R.id.frame_layout, mPileMapFragment);
            } else {
                transaction.show(mPileMapFragment);
            }
        }
        // commitAllowingStateLoss does not throw if the host has already saved its state, but a
        // change made then can be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Each child is checked for null because either one may not have been created yet.
     */
    public void hideFragments(FragmentTransaction ft) {
        if (mHolderPileListFragment != null) {
            ft.hide(mHolderPileListFragment);
        }
        if (mPileMapFragment != null) {
            ft.hide(mPileMapFragment);
        }
    }


    /**
     * Fetches the area list for areaCode, using the stored appKey. On a "200" reply, each entry
     * whose name equals the stored currentCity has its code saved under both currentCODE and
     * checkCode, and a LocationFinishEvent carrying that code is posted.
     */
    public void requestForAreaList(String areaCode) {
        String appKey = PreferencesUtils.getString(mMapFragment.getActivity(), "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForAppKey") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo info = new Gson().fromJson(response.toString(),BaseInfo.class);
                // The code is compared as a string; any other code, or an empty list, leaves
                // preferences unchanged and posts nothing.
                if(info.getCode().equals("200")){
                    String city = PreferencesUtils.getString(mMapFragment.getActivity(),"currentCity");
                    AreaInfo areaInfo = new Gson().fromJson(response.toString(), AreaInfo.class);
                    if(areaInfo.getObject()!=null && areaInfo.getObject().size()>0){
                        for(int i=0;i<areaInfo.getObject().size();i++){
                            // Every matching entry writes and posts, so two entries with the same
                            // name give two events, and the last one's code stays in preferences.
                            if(areaInfo.getObject().get(i).getName().equals(city)){
                                PreferencesUtils.putString(mMapFragment.getActivity(),"currentCODE",areaInfo.getObject().get(i).getCode());
                                PreferencesUtils.putString(mMapFragment.getActivity(),"checkCode",areaInfo.getObject().get(i).getCode());
                                EventBus.getDefault().post(new LocationFinishEvent(areaInfo.getObject().get(i).getCode()));
                            }

                        }
                     }
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForAreaList(appKey,areaCode), mMapFragment, FragmentEvent.PAUSE)
                .subscribe(httpRxObserver);
    }





}
