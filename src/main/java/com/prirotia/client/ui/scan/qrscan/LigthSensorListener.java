package com.prirotia.client.ui.scan.qrscan;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.google.zxing.client.android.BaseCaptureActivity;

/**
 * 光照传感器监听: turns the scanner's torch on in the dark and off again in the light.
 */
public class LigthSensorListener implements SensorEventListener {
    //低于此照度(lux)即为暗
    private static final float DARK_LUX = 10f;
    private BaseCaptureActivity activity;

    public LigthSensorListener(BaseCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (activity.cameraManager != null) {
            activity.cameraManager.setTorch(event.values[0] < DARK_LUX);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
