/*
 * An RxJava mapping function that wraps each incoming response body in a ProgressResponseBody and
 * emits that wrapper as a plain Object.
 */
package com.prirotia.client.network.request;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public class ResultFileFunction implements Function<ResponseBody,Object> {
    @Override
    public Object apply(@NonNull ResponseBody responseBody) throws Exception {
        return new ProgressResponseBody(responseBody);
    }
}
