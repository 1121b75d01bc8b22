/*
 * Tracks RxJava Disposables keyed by a tag of type T, so each can be removed or cancelled by that
 * tag.
 */
package com.prirotia.client.network.service;

import io.reactivex.disposables.Disposable;

public interface RxActionManager<T> {
    //添加到管理类中
    void add(T tag, Disposable disposable);

    void remove(T tag);

    //取消
    void cancel(T tag);
}
