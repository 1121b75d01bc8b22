/*
 * Three no-argument callbacks marking the start, success and error stages.
 */
package com.prirotia.client.network.service;

public interface OnRequestStateListener {
    //开始请求
    void start();
    //请求成功
    void onSuccess();
    //请求出错
    void onError();
}
