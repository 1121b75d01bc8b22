/*
 * Backs the charging tab. The constructor titles the bar and binds the fragment as the layout's
 * click handler. requestForGetChargingMsg asks the server for the user's current charging state,
 * sets the scan button's icon, and stores the result in the preferences "rechargeState" and
 * "chargePileCode". ScanFragment calls it on each resume and reads those same preferences when the
 * scan button is tapped, so this call must finish before a tap routes correctly.
 */
package com.prirotia.client.ui.scan;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ScanLayoutBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.ChargingMsgInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

public class FragmentScanVM {
    private ScanLayoutBinding binding;
    private ScanFragment fragment;

    public FragmentScanVM(ScanFragment fragment, ScanLayoutBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
        initTobBar();
    }

    private void initTobBar() {
        binding.topBar.setTitle("充电");
        // Binding the fragment as the event lets ScanFragment.onClick handle the help and scan
        // taps.
        binding.setEvent(fragment);
    }

    public void requestForGetChargingMsg() {
        String appKey = PreferencesUtils.getString(fragment.getActivity(), "appKey");
        String phone = PreferencesUtils.getString(fragment.getActivity(), "phone");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForAppKey") {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // Nothing is written on error, so rechargeState and the icon keep whatever the
                // previous successful call set.
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                // Pile type "1" stores RECHARGE_CHARGING (1) and type "2" stores
                // RECHARGE_direct_Charging (2), each with its pile code. Any other type, or a code
                // other than "200", stores RECHARGE_UNRECHARGE (0) and leaves the old
                // chargePileCode in place.
                if (baseInfo.getCode().equals("200")) {
                    ChargingMsgInfo bean = new Gson().fromJson(response.toString(), ChargingMsgInfo.class);
                    if (bean.getObject().getPileType().equals("1")) {
                        binding.ivScan.setImageResource(R.mipmap.icon_rechargeing);
                        PreferencesUtils.putString(fragment.getActivity(), "chargePileCode", bean.getObject().getPileCode());
                        PreferencesUtils.putInt(fragment.getActivity(), "rechargeState", ScanFragment.RECHARGE_CHARGING);
                        binding.ivScan.setImageResource(R.mipmap.icon_rechargeing);
                    } else if (bean.getObject().getPileType().equals("2")) {
                        PreferencesUtils.putString(fragment.getActivity(), "chargePileCode", bean.getObject().getPileCode());
                        PreferencesUtils.putInt(fragment.getActivity(), "rechargeState", ScanFragment.RECHARGE_direct_Charging);
                        binding.ivScan.setImageResource(R.mipmap.icon_rechargeing);
                    } else {
                        binding.ivScan.setImageResource(R.mipmap.icon_scan);
                        PreferencesUtils.putInt(fragment.getActivity(), "rechargeState", ScanFragment.RECHARGE_UNRECHARGE);
                    }
                } else {
                    binding.ivScan.setImageResource(R.mipmap.icon_scan);
                    PreferencesUtils.putInt(fragment.getActivity(), "rechargeState", ScanFragment.RECHARGE_UNRECHARGE);
                }
            }
        };
        HttpRxObservable
                .getObservable(RequestDataUtils.requestForGetChargingMsg(appKey, phone), fragment, FragmentEvent.PAUSE)
                .subscribe(httpRxObserver);
    }
}
