/*
 * Adapts RxJava's Observer to three abstract callbacks: onStart receives the Disposable used for
 * cancelling, onSuccess receives each item, and onError receives any failure wrapped in
 * ApiException. Completion is ignored.
 */
package com.prirotia.client.network.request;

import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求的观察者
 * onSuccess gets the reply as JSON text (response.toString()); any failure reaches onError as an
 * ApiException.
 */
public abstract class RxTextObserver implements Observer<Object> {

    /**
     * Prefix for the error log line, so the log shows which request failed.
     */
    private String tag;

    public RxTextObserver(String tag) {
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    public void onNext(Object response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(tag + " onError: " + e);
        // This resolves at compile time to the abstract ApiException overload, the more specific
        // type, so it does not recurse; the original Throwable is kept as the cause.
        onError(new ApiException(e));
    }

    @Override
    public void onComplete() {

    }

    //开始请求
    protected abstract void onStart(Disposable d);

    //请求成功
    protected abstract void onSuccess(Object response);

    //请求出错
    protected abstract void onError(ApiException e);
}
