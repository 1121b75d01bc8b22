/*
 * Wraps SensorManager for the orientation sensor: start registers this object at UI rate, each
 * reading goes to the listener set through setMyOrientationListener, and stop unregisters it.
 */
package com.prirotia.client.ui.map;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器监听: reports the azimuth (degrees, values[0] of the orientation sensor) between start()
 * and stop().
 */
public class MyOrientationListener implements SensorEventListener {
    private SensorManager mSensorManager;
    private onOrientationListener mOnOrientationListener;

    public MyOrientationListener(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setMyOrientationListener(onOrientationListener listener) {
        mOnOrientationListener = listener;
    }

    //开始监听
    public void start() {
        Sensor sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // SENSOR_DELAY_UI asks for a rate suited to updating the user interface rather than the
        // fastest one.
        mSensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    //停止监听
    public void stop() {
        // Unregisters this object from every sensor, so one call undoes all earlier start calls.
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings that arrive before a listener is set are dropped.
        if (mOnOrientationListener != null) {
            mOnOrientationListener.onOrientationChanged(event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public interface onOrientationListener {
        void onOrientationChanged(float x);
    }
}
