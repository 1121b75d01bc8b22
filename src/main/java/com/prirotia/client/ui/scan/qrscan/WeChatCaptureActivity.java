/*
 * QR scanning screen built on ZXing's BaseCaptureActivity, which draws the preview on previewView
 * and calls dealDecode for each result. The decoded text's part after "=" is taken as the
 * charge-pile code and handed to DispatchActivity for a result. The scanner finishes only when
 * RESULT_CODE_DISPATCH_OK comes back. The bottom controls switch the torch through the base
 * class's cameraManager or switch to manual entry in InputDevNoActivity.
 */
package com.prirotia.client.ui.scan.qrscan;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.Result;
import com.google.zxing.client.android.BaseCaptureActivity;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityWechatCaptureBinding;
import com.prirotia.client.ui.scan.activity.DispatchActivity;
import com.prirotia.client.ui.scan.device.activity.InputDevNoActivity;
import com.prirotia.client.utils.LogUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class WeChatCaptureActivity extends BaseCaptureActivity
        implements EasyPermissions.PermissionCallbacks, View.OnClickListener {
    private static final String TAG = WeChatCaptureActivity.class.getSimpleName();
    private static final int REQUEST_CODE_SCAN_GALLERY = 100;
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;
    /**
     * Only RESULT_CODE_DISPATCH_OK is acted on here. Any other result, FAIL included, leaves the
     * scanner open for another scan.
     */
    public static final int REQUEST_CODE_DISPATCH = 101;
    public static final int RESULT_CODE_DISPATCH_OK = 102;
    public static final int RESULT_CODE_DISPATCH_FAIL = 103;

    private SensorManager sm;       //获取传感器管理器
    private Sensor ligthSensor;    //获取一个默认的光照传感器
    /**
     * Tracks the torch locally; the ll_turn_light click flips it before passing it to setTorch.
     */
    private boolean isTurnLight = false;  //手电筒开关状态

    private ActivityWechatCaptureBinding binding;
    private LigthSensorListener ligthSensorListener;  //光照传感器监听器

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setEvent and initTobBar use it below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wechat_capture);

        // Permissions are requested only when CAMERA or READ_EXTERNAL_STORAGE is missing. The
        // result goes through onRequestPermissionsResult to EasyPermissions.
        requestCodeQRCodePermissions();//获取拍照权限

        //1。获取传感器管理器
        sm = (SensorManager) getSystemService(SENSOR_SERVICE);
        //2.获取一个默认的光照传感器
        ligthSensor = sm.getDefaultSensor(Sensor.TYPE_LIGHT);


        binding.setEvent(this);

        //光线传感器的监听器
        ligthSensorListener = new LigthSensorListener(this);
        initTobBar();
    }

    public void initTobBar(){
        binding.topBar.setTitle("扫一扫");
        binding.topBar
                .addLeftImageButton(R.mipmap.icon_finish_white, 0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    protected void onResume() {
        super.onResume();
        // Runs after the base class's onResume, each time the screen returns, so the scanner view
        // gets the base class's cameraManager.
        binding.autoscannerView.setCameraManager(cameraManager);
    }

    @Override
    public SurfaceView getSurfaceView() {
        // The base class uses this surface for the camera preview.
        return binding.previewView;
    }

    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        Log.i(TAG, "dealDecode ~~~~~ " + rawResult.getText() + " " + barcode + " " + scaleFactor);
        playBeepSoundAndVibrate(true, false);
        // The text is split on "=", and a code is taken only when there are exactly two parts. For
        // example, "code=A1" gives "A1". Text without "=", or "a=b=c" with three parts, leaves the
        // code empty, and DispatchActivity is still started.
        String[] strings = rawResult.getText().split("=");
        String chargePileCode = "";
        if (strings.length == 2) {
            chargePileCode = strings[1];
        }
        Intent intent = new Intent(WeChatCaptureActivity.this, DispatchActivity.class);
        intent.putExtra("chargePileCode", chargePileCode);
        // Started for a result so that onActivityResult can close the scanner once dispatch
        // succeeds.
        startActivityForResult(intent, REQUEST_CODE_DISPATCH);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions routes this to onPermissionsGranted or onPermissionsDenied, which do
        // nothing here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    private void requestCodeQRCodePermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //手电筒
            case R.id.ll_turn_light:
                // The flag is flipped first, and the new value goes to setTorch. The icon and text
                // then show what the next tap will do.
                isTurnLight = !isTurnLight;
                if (isTurnLight) {
                    binding.ivTurnLight.setImageResource(R.mipmap.turn_light_off);
                    binding.tvLightState.setText("关灯");
                    cameraManager.setTorch(isTurnLight);
                } else {
                    binding.ivTurnLight.setImageResource(R.mipmap.turn_light_on);
                    binding.tvLightState.setText("开灯");
                    cameraManager.setTorch(isTurnLight);
                }
                break;
            //手动输入设备号
            case R.id.bt_input:
                Intent intent2 = new Intent(WeChatCaptureActivity.this, InputDevNoActivity.class);
                startActivity(intent2);
                // Finishing means that backing out of manual entry doesn't return to the scanner.
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("requestCode==" + requestCode + "|resultCode===" + resultCode);
        // Both the request code and the OK result must match before the scanner closes.
        if (requestCode == REQUEST_CODE_DISPATCH && resultCode == RESULT_CODE_DISPATCH_OK) {
            finish();
        }
    }

}
