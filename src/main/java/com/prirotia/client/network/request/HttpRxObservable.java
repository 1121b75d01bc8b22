/*
 * Prepares a Retrofit reply stream for UI use. Each overload turns the HttpResponse into an Object
 * through ResultTextFunction, ties the stream to an activity or fragment lifecycle event, runs the
 * request on an io thread and delivers results on the main thread.
 */
package com.prirotia.client.network.request;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 获取被观察者
 * The reply goes on as its JSON text whatever its code; callers read the code themselves.
 */
public class HttpRxObservable {

    /**
     * 请求在io线程执行，结果回到主线程，在event发生时取消
     */
    public static Observable<Object> getObservable(Observable<HttpResponse> apiObservable, LifecycleProvider<ActivityEvent> activity, ActivityEvent event) {
        // The order matters: map runs on the io thread with the request, bindUntilEvent stops the
        // stream once event fires, and observeOn comes last so that onNext and onError reach the
        // observer on the main thread.
        return apiObservable.map(new ResultTextFunction())
                .compose(activity.<Object>bindUntilEvent(event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same chain as the activity overload, keyed on a FragmentEvent instead.
     */
    public static Observable<Object> getObservable(Observable<HttpResponse> apiObservable, LifecycleProvider<FragmentEvent> fragment, FragmentEvent event) {
        return apiObservable.map(new ResultTextFunction())
                .compose(fragment.<Object>bindUntilEvent(event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
