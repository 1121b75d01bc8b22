package com.prirotia.client.ui.map;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.prirotia.client.R;
import com.prirotia.client.databinding.MapLayoutBinding;
import com.prirotia.client.event.LocationEvent;
import com.prirotia.client.event.LocationFinishEvent;
import com.prirotia.client.event.RefreshAddressEvent;
import com.prirotia.client.event.SwitchCityEvent;
import com.prirotia.client.ui.base.BaseFragment;
import com.prirotia.client.ui.main.activity.LocationListener;
import com.prirotia.client.ui.map.vm.MapFragmentVM;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Map tab. In onCreate it registers for EventBus and starts Baidu location. It shows the resolved
 * or chosen city in tvCurrentAddress.
 */
public class MapFragment extends BaseFragment {
    private MapLayoutBinding binding;
    private MapFragmentVM vm;
    public LocationClient mLocationClient;
    /**
     * Request code for returning from the system location settings screen.
     */
    private int GPS_REQUEST_CODE = 10;

    public static MapFragment newInstance() {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(LocationEvent event) {
        LogUtils.i("重新开始获取位置信息====》");
        // mLocationClient is created in onCreate, so this handler depends on onCreate having run.
        mLocationClient.restart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(LocationFinishEvent event) {
        LogUtils.i("定位完成====》");
    }

    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    private boolean checkGPSIsOpen() {
        boolean isOpen;

        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        // 通过GPS卫星定位
        isOpen = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        return isOpen;
    }

    /**
     * GPS未开启时提示用户去设置中打开
     */
    private void openGPSSettings() {
        if (checkGPSIsOpen()) {
            mLocationClient.restart();
        } else {
            // 没有打开则弹出对话框
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    // 提示文字
                    .setMessage("定位失败，请在设置中打开GPS")
                    // 取消键监听器
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivityForResult(intent, GPS_REQUEST_CODE);
                        }
                    }).setCancelable(false).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is ignored, so any return from settings restarts location. The "finish" flag,
        // which the RefreshAddressEvent handler sets to true, is cleared first.
        if (requestCode == GPS_REQUEST_CODE) {
            PreferencesUtils.putBoolean(getActivity(), "finish", false);
            mLocationClient.restart();
        }
    }

    /**
     * The client is configured for high accuracy, bd09ll coordinates, a 3000 ms repeat interval
     * (updates every 3 s) and address lookup, so results include a city name.
     */
    private void getAddressInfo() {
        //    服务声明
        mLocationClient = new LocationClient(getActivity());
        LocationClientOption option = new LocationClientOption();
        //高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置坐标类型
        option.setCoorType("bd09ll");
        //设置更新间隔时间
        option.setScanSpan(3000);
        //是否使用GPS
        option.setOpenGps(false);
        //是否当GPS有效时按照1S的间隔回调
        option.setLocationNotify(false);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        //设置是否允许模拟GPS
        option.setEnableSimulateGps(false);
        //设置是否需要地址信息
        option.setIsNeedAddress(true);
        //定位配置
        mLocationClient.setLocOption(option);

        mLocationClient.registerLocationListener(new LocationListener(getActivity()));
        //开始定位
        mLocationClient.start();
        LogUtils.i("开始获取位置信息====》");
    }

    @Subscribe
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before location starts, so this fragment is subscribed before any
        // location result is posted.
        EventBus.getDefault().register(this);
        getAddressInfo();
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //停止定位
        mLocationClient.stop();
        PreferencesUtils.putBoolean(getActivity(), "state", false);
        PreferencesUtils.putBoolean(getActivity(), "finish", false);

        PreferencesUtils.putBoolean(getActivity(), "city_refresh", false);
        PreferencesUtils.putBoolean(getActivity(), "map_refresh", false);

        EventBus.getDefault().unregister(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the container's layout parameters are not
        // applied. vm depends on binding and is created right after it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.map_layout, null, false);
        vm = new MapFragmentVM(this, binding);
        vm.initView();
        return binding.getRoot();
    }

    /**
     * 切换城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(SwitchCityEvent model) {
        if (model.getCode() != null) {
            if (Integer.parseInt(model.getCode()) > 0) {
                PreferencesUtils.putString(getActivity(), "checkCity", model.getName());
                PreferencesUtils.putString(getActivity(), "checkCode", model.getCode());
                LogUtils.i("name=" + model.getName() + " code=" + model.getCode());
                binding.tvCurrentAddress.setText(model.getName());
                EventBus.getDefault().post(new LocationFinishEvent(model.getCode()));
            } else {
                binding.tvCurrentAddress.setText("定位失败");
            }
        } else {
            binding.tvCurrentAddress.setText(model.getName());
            EventBus.getDefault().post(new LocationFinishEvent(null));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshAddressEvent event) {
        // The "finish" flag is set before either branch runs, so it is already true while the
        // dialogs below are open.
        PreferencesUtils.putBoolean(getActivity(), "finish", true);
        LogUtils.i("定位完成。获取code");
        if (!event.isState()) {
            //定位失败
            binding.tvCurrentAddress.setText("定位失败");
            // On failure, the event's city name is stored as currentCity, which the cancel action
            // below later reads, defaulting to "".
            PreferencesUtils.putString(getActivity(), "currentCity", event.getCityName());
            openGPSSettings();
        } else {
            if (event.isChange()) {
                //弹出是否切换城市的对话框
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
                builder.setTitle("当前城市:" + event.getCityName())
                        .setMessage("确认切换城市？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Cancel restores the last stored currentCity. This branch does
                                // not write that value itself.
                                String cityName = PreferencesUtils.getString(getActivity(), "currentCity", "");
                                binding.tvCurrentAddress.setText(cityName);
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                PreferencesUtils.putString(getActivity(), "currentCity", event.getCityName());
                                binding.tvCurrentAddress.setText(event.getCityName());
                                vm.requestForAreaList("3");
                            }
                        })
                        .show();
            } else {
                binding.tvCurrentAddress.setText(event.getCityName());
                vm.requestForAreaList("3");
            }
            PreferencesUtils.putBoolean(getActivity(), "finish", true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
