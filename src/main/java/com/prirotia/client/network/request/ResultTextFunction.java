/*
 * An RxJava mapping function that logs each HttpResponse through LogUtils, then serializes the
 * whole object to a JSON string with a new Gson instance per call.
 */
package com.prirotia.client.network.request;

import com.google.gson.Gson;
import com.prirotia.client.utils.LogUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 将HttpResponse转换成JSON字符串
 */

public class ResultTextFunction implements Function<HttpResponse,Object> {
    @Override
    public Object apply(@NonNull HttpResponse response) throws Exception {
        LogUtils.i("response=" + response.toString());
        return new Gson().toJson(response);
    }
}
