/*
 * View model for the manual device-number screen. It registers itself as the binding's click
 * handler and checks that the typed code isn't blank. It then asks the server about that charging
 * pile and opens StartRechargeActivity when the reply has code 200 and a non-null object. It also
 * switches the torch: isLight records the state, and lightSwitch drives the hardware. The activity
 * can prefill the field through setDevNo, and onDestroy turns off a torch left on.
 */
package com.prirotia.client.ui.scan.device.vm;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityInputDevNoBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.CDZInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.scan.device.activity.InputDevNoActivity;
import com.prirotia.client.ui.scan.device.activity.StartRechargeActivity;
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;

public class InputDevNoVM implements View.OnClickListener {

    private InputDevNoActivity activity;
    private ActivityInputDevNoBinding binding;
    /**
     * Fetched in initTopBar and used only by the SDK 23+ torch path.
     */
    private CameraManager manager;
    /**
     * Legacy camera, held open only while the torch is on below SDK 23; null otherwise.
     */
    private Camera m_Camera = null;
    /**
     * Torch state as shown on the label; onClick flips it only after lightSwitch succeeds.
     */
    private boolean isLight = false;


    public InputDevNoVM(InputDevNoActivity activity, ActivityInputDevNoBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // Must run in the constructor, because it sets the binding's event handler and fetches
        // manager, which lightSwitch needs on SDK 23+.
        initTopBar();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initTopBar() {
        // Makes layout clicks on bt_save and ll_on_light reach onClick below.
        binding.setEvent(this);

        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.finish();
                    }
                });
        binding.topBarLayout.topBar.setTitle("输入设备号");
        // TargetApi on this method covers CameraManager, which is an API 21 class.
        manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
    }

    public void setDevNo(String devCode) {
        binding.etDevNo.setText(devCode);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // Trimming makes a spaces-only entry count as blank. On blank input
                // checkStringBlank shows the prompt dialog and returns false, so no request is
                // sent.
                String devNo = binding.etDevNo.getText().toString().trim();
                if (CheckFormUtil.checkStringBlank(activity, devNo, "请输入设备号")) {
                        requestForObtainCDZInfo(devNo);
                }
                break;
            case R.id.ll_on_light:
                // lightSwitch gets the state before the toggle. True means the torch is on now and
                // should be turned off. When the torch call fails, flag and label stay as they are.
                if (!lightSwitch(isLight)) {
                    break;
                }
                isLight = !isLight;
                if (isLight) {
                    binding.tvOnLight.setText("关灯");
                } else {
                    binding.tvOnLight.setText("开灯");
                }
                break;
            default:
                break;
        }
    }


    /**
     * 线上桩验证是否可用
     */
    public void requestForObtainCDZInfo(String chargePileCode) {
        // Phone and appKey are read from preferences on each call and sent with the pile code.
        String phone = PreferencesUtils.getString(activity, "phone");
        String appKey = PreferencesUtils.getString(activity, "appKey");

        // The state dialog shown in onStart is dismissed in both onError and onSuccess, so a
        // finished request never leaves it up.
        RxTextObserver httpRxObserver = new RxTextObserver("requestForObtainCDZInfo") {
            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("正在查询");
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.dismissStateDialog();
            }

            @Override
            protected void onSuccess(Object o) {
                activity.dismissStateDialog();
                // The reply is parsed twice: first as BaseInfo for its code and message, then as
                // CDZInfo for the payload object. For example, code "200" with an object opens the
                // recharge screen, while code "500" shows the server's message. A 200 reply with a
                // null object only closes the dialog.
                BaseInfo baseInfo = new Gson().fromJson(o.toString(), BaseInfo.class);
                if (Integer.parseInt(baseInfo.getCode()) == 200) {
                    CDZInfo cdzInfo = new Gson().fromJson(o.toString(), CDZInfo.class);
                    if(cdzInfo.getObject() != null) {
                        Intent intent = new Intent(activity, StartRechargeActivity.class);
                        // The code is passed as typed and trimmed, under the key chargePileCode.
                        intent.putExtra("chargePileCode", chargePileCode);
                        activity.startActivity(intent);
                    }
                }else{
                    activity.showMessageDialog(baseInfo.getMessage());
                }
            }
        };
        // The request, the activity and ActivityEvent.PAUSE go to HttpRxObservable, and
        // subscribing starts the call with the observer above.
        HttpRxObservable.getObservable(RequestDataUtils.requestForObtainCDZInfo(appKey, chargePileCode, phone),
                activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }


    /**
     * Turns a torch left on off, and releases the legacy camera, when the screen goes.
     */
    public void onDestroy() {
        if (isLight) {
            // Passing true means "currently on", so this call turns the torch off and, below SDK
            // 23, releases m_Camera.
            lightSwitch(true);
        }
    }

    /**
     * On SDK 23+ this uses CameraManager.setTorchMode on camera id "0". Older devices open the
     * legacy Camera and hold it in m_Camera until turned off. Returns false when the torch call
     * fails.
     */
    private boolean lightSwitch(boolean isLight) {
        if (isLight) { //关灯
            // On SDK 23+ the torch is switched without opening the camera. Older versions need the
            // legacy Camera held open.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    // Camera id "0" is fixed. Any failure returns false, so the caller keeps its
                    // state and label unchanged.
                    manager.setTorchMode("0", false);//关闭闪光灯
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                // m_Camera is set only when the legacy turn-on path found a flash feature, so it
                // may be null here.
                if (m_Camera != null) {
                    m_Camera.stopPreview();
                    m_Camera.release();
                    m_Camera = null;
                }
            }
        } else {  //开灯
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    manager.setTorchMode("0", true);//开启闪光灯
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                PackageManager pm = activity.getPackageManager();
                // The system feature list is scanned for a camera flash, and only then is a camera
                // opened. If none is listed, nothing is opened.
                FeatureInfo[] features = pm.getSystemAvailableFeatures();
                for (FeatureInfo f : features) {
                    if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) //判断设备是否支持闪光灯
                    {
                        // An already open camera is reused, so a repeated turn-on doesn't open a
                        // second one.
                        if (null == m_Camera) {
                            m_Camera = Camera.open();
                        }
                        Camera.Parameters parameters = m_Camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        m_Camera.setParameters(parameters);
                        // Preview stays running while the torch is on. The off path stops it and
                        // releases the camera.
                        m_Camera.startPreview();
                    }
                }
            }
        }
        // Reached on both directions unless setTorchMode threw.
        return true;
    }
}
