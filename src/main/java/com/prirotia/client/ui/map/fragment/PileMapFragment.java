/*
 * Shows charging points as markers on a Baidu map and lets the user open one point's info panel,
 * navigate to it or see its details. Each view creation requests a distance-sorted point list
 * using the stored coordinates and the stored checkCode as city code, and a RefreshAddressEvent
 * repeats that request. A successful reply clears the map and `list`, then builds one marker
 * option per point, with an icon rendered from an inflated layout and a Bundle holding the point's
 * fields. A marker tap reads that Bundle to fill the panel, then redraws every marker, giving only
 * the tapped one the checked layout. The orientation listener must be created in onCreate before
 * onCreateView starts it, and `baiduMap` is taken from each newly inflated binding.
 */
package com.prirotia.client.ui.map.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.FragmentPileMapBinding;
import com.prirotia.client.databinding.MapMarkCheckLayoutBinding;
import com.prirotia.client.databinding.MapMarkUncheckLayoutBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.PileListInfo;
import com.prirotia.client.event.RefreshAddressEvent;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.base.BaseFragment;
import com.prirotia.client.ui.map.MyOrientationListener;
import com.prirotia.client.ui.map.activity.PileDetailActivity;
import com.prirotia.client.utils.CheckAppInstaill;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.NumberUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电桩页面地图模式
 */

public class PileMapFragment extends BaseFragment implements BaiduMap.OnMarkerClickListener, View.OnClickListener {


    /**
     * Taken from the current binding's map view in initCurrentLocation, so it changes whenever the
     * view is inflated again.
     */
    private BaiduMap baiduMap;
    /**
     * Created and first started in onCreate, started again by every onCreateView and stopped in
     * onStop.
     */
    private MyOrientationListener myOrientationListener;
    //当前方向
    private float myCurrentX;
    private boolean ifFrist = true;
    /**
     * Replaced on every onCreateView; the lifecycle methods below forward pause, resume and
     * destroy to this binding's map view.
     */
    private FragmentPileMapBinding binding;

    /**
     * Holds the marker options from the last successful reply, in reply order; onMarkerClick edits
     * their icons in place and adds them to the map again.
     */
    List<OverlayOptions> list = new ArrayList<>();


    /**
     * The argument Bundle is empty, so the fragment reads nothing from its arguments.
     */
    public static PileMapFragment newInstance() {
        PileMapFragment fragment = new PileMapFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Subscribe
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets onEvent receive RefreshAddressEvent posts; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        // Must come before onCreateView, which calls start on the listener this creates.
        useLocationOrientationListener();
        myOrientationListener.start();    //方向传感器

    }

    /**
     * 刷新页面
     */
    @Override
    public void refreshView() {
    }


    @Override
    public void onStop() {
        // Only onCreateView starts the sensor again, and only onCreateView or the locate button
        // turn the location layer back on.
        baiduMap.setMyLocationEnabled(false);

        myOrientationListener.stop();
        super.onStop();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view made again replaces the old map view, which onDestroy would no longer reach.
        if (binding != null) {
            binding.bmapView.onDestroy();
        }
        // Inflated without a parent; setEvent(this) routes layout clicks to onClick until
        // showDialogView replaces that handler.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_pile_map, null, false);
        binding.setEvent(this);

        String checkCode = PreferencesUtils.getString(getActivity(), "checkCode");
        // Page "-1", sorted by "distance", with checkCode sent as the city code.
        requestForSelChargeList(String.valueOf(-1), "distance", checkCode);
        // Takes `baiduMap` from the binding just inflated and sets up its listeners.
        initCurrentLocation();
        myOrientationListener.start();

        return binding.getRoot();
    }

    //定位方向的传感器
    private void useLocationOrientationListener() {
        myOrientationListener = new MyOrientationListener(getActivity());
        myOrientationListener.setMyOrientationListener(new MyOrientationListener.onOrientationListener() {
            @Override
            public void onOrientationChanged(float x) {
                // Read only in initCurrentLocation, so later readings do not turn the location
                // icon already on the map.
                myCurrentX = x;
                System.out.println("方向:x---->" + x);
            }
        });

    }

    private void initCurrentLocation() {
        baiduMap = binding.bmapView.getMap();
        baiduMap.setMyLocationEnabled(true);

        // NORMAL mode with direction shown and a null icon, leaving the map's default location
        // marker.
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        baiduMap.setOnMarkerClickListener(this);

        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // Any touch on the map hides the info panel that a marker tap opened.
                binding.llPileInfo.setVisibility(View.GONE);
            }
        });
        // The map is centred only when both stored flags are true; otherwise the map keeps its
        // default position.
        boolean isFinish = PreferencesUtils.getBoolean(getActivity(), "finish");
        boolean state = PreferencesUtils.getBoolean(getActivity(), "state");

        //把定位数据显示到MapView
        if (isFinish && state) {
            MyLocationData.Builder builder = new MyLocationData.Builder();
            //设置方向
            builder.direction(myCurrentX);

            String current_latitude = PreferencesUtils.getString(getActivity(), "latitude");
            String current_longitude = PreferencesUtils.getString(getActivity(), "longitude");

            // When both flags are set, latitude and longitude must be stored as decimal text,
            // since parseDouble throws on null or non-numeric strings.
            builder.latitude(Double.parseDouble(current_latitude));
            builder.longitude(Double.parseDouble(current_longitude));

            MyLocationData myLocationData = builder.build();
            baiduMap.setMyLocationData(myLocationData);

            //将自己的位置居中
            LatLng latLng = new LatLng(Double.parseDouble(current_latitude), Double.parseDouble(current_longitude));
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
            // Moves the centre to the stored position and leaves the zoom level as it is.
            baiduMap.animateMapStatus(msu);
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshAddressEvent event) {
        // Events whose state is false cause no request.
        if (event.isState()) {
            String checkCode = PreferencesUtils.getString(getActivity(), "checkCode");
            // Same request as the first load, so the markers are rebuilt from the new reply.
            requestForSelChargeList(String.valueOf(-1), "distance", checkCode);
        }
    }

    /**
     * 获取充电点列表
     */
    private void requestForSelChargeList(String pageNo, String sortBy, String cityCode) {
        // Key and coordinates are read when the request is made, so a position stored after a
        // change of address is used.
        String appKey = PreferencesUtils.getString(getActivity(), "appKey");
        String latitude = PreferencesUtils.getString(getActivity(), "latitude");
        String longitude = PreferencesUtils.getString(getActivity(), "longitude");

        RxTextObserver httpRxObserver = new RxTextObserver("requestForUserInfo") {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                // The reply is parsed twice: first into BaseInfo to check the code, and only on
                // "200" into PileListInfo; any other code leaves the current markers in place.
                BaseInfo base = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (base.getCode().equals("200")) {
                    // Records in preferences that the map list has loaded.
                    PreferencesUtils.putBoolean(getActivity(), "map_refresh", true);
                    PileListInfo info = new Gson().fromJson(response.toString(), PileListInfo.class);

                    // Both are cleared so the new reply neither stacks markers on the old ones nor
                    // leaves stale options for onMarkerClick.
                    baiduMap.clear();
                    list.clear();
                    for (int i = 0; i < info.getObject().getList().size(); i++) {
                        MapMarkUncheckLayoutBinding mark_UncheckLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.map_mark_uncheck_layout, null, false);
                        // Label reads as name, " 空闲", free count and "个", for example a point with
                        // 3 free piles gives "name 空闲3个".
                        mark_UncheckLayoutBinding.tvName.setText(info.getObject().getList().get(i).getName() + " 空闲" + info.getObject().getList().get(i).getFreeCount() + "个");
                        if (mark_UncheckLayoutBinding.getRoot() != null) {
                            BitmapDescriptor item = BitmapDescriptorFactory.fromView(mark_UncheckLayoutBinding.getRoot());
                            LatLng point = new LatLng(Double.parseDouble(info.getObject().getList().get(i).getLatitude()), Double.parseDouble(info.getObject().getList().get(i).getLongitude()));
                            // These keys are exactly the ones onMarkerClick reads back; every
                            // value is stored as text.
                            Bundle bundle = new Bundle();
                            bundle.putString("name", info.getObject().getList().get(i).getName());
                            bundle.putString("distance", String.valueOf(info.getObject().getList().get(i).getDistance()));
                            bundle.putString("free", String.valueOf(info.getObject().getList().get(i).getFreeCount()));
                            bundle.putString("address", String.valueOf(info.getObject().getList().get(i).getAddress()));
                            bundle.putString("id", String.valueOf(info.getObject().getList().get(i).getId()));
                            bundle.putString("score", String.valueOf(info.getObject().getList().get(i).getScore()));
                            int alternate = info.getObject().getList().get(i).getAlternate();

                            // Total piles are direct plus alternate, for example 4 direct and 2
                            // alternate give "6".
                            bundle.putString("totalPile", String.valueOf(info.getObject().getList().get(i).getDirect() + alternate));
                            bundle.putString("currentLongitude", String.valueOf(info.getObject().getList().get(i).getLongitude()));
                            bundle.putString("currentLatitude", String.valueOf(info.getObject().getList().get(i).getLatitude()));

                            // Only options are kept here; markers exist once addOverlays adds the
                            // whole list.
                            MarkerOptions markerOptions = new MarkerOptions().extraInfo(bundle).position(point).icon(item);
                            list.add(markerOptions);
                        }
                    }
                    baiduMap.addOverlays(list);
                }
            }
        };
        // Sends an empty second argument and "3" just before the sort key, and passes this
        // fragment with FragmentEvent.PAUSE along with the request.
        HttpRxObservable.getObservable(RequestDataUtils.requestForSelChargeList(appKey, "", latitude, longitude, cityCode, pageNo, "3", sortBy), this, FragmentEvent.PAUSE).subscribe(httpRxObserver);

    }

    private void showDialogView(final String id, final String address, final String distance, final String name, final String freeCount, final String score, final String picture, final String totalPile, final String longitude, final String latitude) {

        // Fills the panel for the tapped point; the distance text is parsed back to a double for
        // NumberUtils.format2 and then given the "km" suffix.
        binding.llPileInfo.setVisibility(View.VISIBLE);
        binding.tvAddress.setText(address);

        binding.tvDistance.setText(NumberUtils.format2(Double.parseDouble(distance)).concat("km"));
        binding.tvName.setText(name);
        binding.tvFreeCount.setText("空闲桩:" + freeCount + "个");
        // Replaces the click handler that onCreateView set to this fragment; from now on layout
        // clicks reach this listener, which holds the tapped point's values.
        binding.setEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.ll_location:
                        LogUtils.i("ll_location----");

                        // Same steps as the ll_location branch of onClick.
                        baiduMap.setMyLocationEnabled(true);
                        //定位数据
                        float radius = PreferencesUtils.getFloat(getActivity(), "radius");
                        String latitude1 = PreferencesUtils.getString(getActivity(), "latitude");
                        String longitude1 = PreferencesUtils.getString(getActivity(), "longitude");
                        // Before the first fix no position is stored to centre on.
                        if (latitude1 == null || longitude1 == null) {
                            // Before the first fix no position is stored, so nothing is moved or
                            // drawn.
                            break;
                        }

                        LatLng cenpt = new LatLng(Double.parseDouble(latitude1), Double.parseDouble(longitude1));
                        // Centres on the stored position at zoom level 17, animated over 1000 ms.
                        MapStatus mMapStatus = new MapStatus.Builder()
                                .target(cenpt)
                                .zoom(17)
                                .build();
                        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                        //改变地图状态
                        baiduMap.animateMapStatus(mMapStatusUpdate, 1000);


                        //需要定位图层时设置定位数据
                        MyLocationData locData = new MyLocationData.Builder()
                                //设定图标方向
                                //accuracy获取经纬度半径,direction设置方向
                                .accuracy(radius)
                                .direction(100).latitude(Double.parseDouble(latitude1))
                                .longitude(Double.parseDouble(longitude1)).build();
                        // Redraws the location icon with the stored accuracy radius and a fixed
                        // direction of 100.
                        baiduMap.setMyLocationData(locData);
                        break;
                    case R.id.ll_distance:
                        String currentLatitude = PreferencesUtils.getString(getActivity(), "latitude");
                        String currentLongitude = PreferencesUtils.getString(getActivity(), "longitude");
                        // Opens route guidance from the stored current position to the tapped
                        // point's coordinates.
                        CheckAppInstaill.callMap(getActivity(), currentLatitude, currentLongitude, latitude, longitude);
                        break;
                    case R.id.tv_detail:

                        // Extra names differ from the marker Bundle keys, for example the id goes
                        // in as "chargePointId", the free count as "freePile" and the score as
                        // "star".
                        Intent intent = new Intent(getActivity(), PileDetailActivity.class);
                        intent.putExtra("chargePointId", id);
                        intent.putExtra("name", name);
                        intent.putExtra("address", address);
                        intent.putExtra("freePile", freeCount);
                        intent.putExtra("totalPile", totalPile);
                        intent.putExtra("star", score);
                        intent.putExtra("distance", distance);
                        intent.putExtra("picture", picture);
                        intent.putExtra("currentLongitude", longitude);
                        intent.putExtra("currentLatitude", latitude);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Destroys the map view of the last inflated binding; older map views were destroyed in
        // onCreateView.
        binding.bmapView.onDestroy();
        baiduMap.setMyLocationEnabled(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Baidu's MapView must follow the host's lifecycle, so pause and resume are forwarded to
        // it.
        binding.bmapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.bmapView.onResume();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Reads the Bundle written in the request reply handler; every value was stored as text.
        String id = marker.getExtraInfo().getString("id");
        String name = marker.getExtraInfo().getString("name");
        String address = marker.getExtraInfo().getString("address");
        String free = marker.getExtraInfo().getString("free");
        String distance = marker.getExtraInfo().getString("distance");
        String score = marker.getExtraInfo().getString("score");
        String picture = marker.getExtraInfo().getString("picture");
        String totalPile = marker.getExtraInfo().getString("totalPile");
        final String longitude = marker.getExtraInfo().getString("currentLongitude");
        final String latitude = marker.getExtraInfo().getString("currentLatitude");

        showDialogView(id, address, distance, name, free, score, picture, totalPile, longitude, latitude);

        // Rebuilds each icon so the point with the tapped id gets the checked layout and all
        // others the unchecked one, which removes the highlight from any earlier tap.
        for (int i = 0; i < list.size(); i++) {

            MarkerOptions markerOptions = (MarkerOptions) list.get(i);
            String chargePointId = markerOptions.getExtraInfo().getString("id");
            String chargeName = markerOptions.getExtraInfo().getString("name");
            String freeNumber = markerOptions.getExtraInfo().getString("free");
            // The ids come from String.valueOf, so they are never null and equals is a plain text
            // match.
            if (chargePointId.equals(id)) {
                MapMarkCheckLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.map_mark_check_layout, null, false);
                binding.tvName.setText(chargeName + " 空闲" + freeNumber + "个");

                BitmapDescriptor item = BitmapDescriptorFactory.fromView(binding.getRoot());
                markerOptions.icon(item);
            } else {
                MapMarkUncheckLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.map_mark_uncheck_layout, null, false);
                binding.tvName.setText(chargeName + " 空闲" + freeNumber + "个");
                BitmapDescriptor item = BitmapDescriptorFactory.fromView(binding.getRoot());
                markerOptions.icon(item);
            }
        }
        // Editing options does not change markers already on the map, so the map is cleared and
        // the whole list is added again.
        baiduMap.clear();
        baiduMap.addOverlays(list);
        // Returning true marks the tap as handled.
        return true;
    }

    @Override
    public void onClick(View view) {
        // Reaches here only while the layout's handler is this fragment, that is before the first
        // marker tap after inflation; only the locate button is handled.
        switch (view.getId()) {
            case R.id.ll_location:
                LogUtils.i("ll_location----");

                baiduMap.setMyLocationEnabled(true);
                //定位数据
                float radius = PreferencesUtils.getFloat(getActivity(), "radius");
                String latitude = PreferencesUtils.getString(getActivity(), "latitude");
                String longitude = PreferencesUtils.getString(getActivity(), "longitude");
                // Before the first fix no position is stored to centre on.
                if (latitude == null || longitude == null) {
                    // No position has been stored yet, so the tap changes nothing.
                    break;
                }

                LatLng cenpt = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(cenpt)
                        .zoom(17)
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                //改变地图状态
                baiduMap.animateMapStatus(mMapStatusUpdate, 1000);


                //需要定位图层时设置定位数据
                MyLocationData locData = new MyLocationData.Builder()
                        //设定图标方向
                        //accuracy获取经纬度半径,direction设置方向
                        .accuracy(radius)
                        .direction(100).latitude(Double.parseDouble(latitude))
                        .longitude(Double.parseDouble(longitude)).build();
                // Fixed direction of 100 and the stored accuracy radius, as in showDialogView.
                baiduMap.setMyLocationData(locData);
                break;
            default:
                break;
        }
    }
}
