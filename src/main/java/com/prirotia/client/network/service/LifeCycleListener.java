/*
 * Declares one callback for each Activity lifecycle stage, from onStart to onDestroy.
 */
package com.prirotia.client.network.service;

/**
 * 生命周期的回调
 */
public interface LifeCycleListener {

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
