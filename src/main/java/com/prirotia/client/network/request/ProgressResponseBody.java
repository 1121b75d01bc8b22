/*
 * Wraps an OkHttp ResponseBody and forwards content type, length and source to it, so it can stand
 * wherever a ResponseBody is expected.
 */
package com.prirotia.client.network.request;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * 下载的响应体
 * Passes the wrapped body through unchanged.
 */
public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;

    public ProgressResponseBody(ResponseBody responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Hands out whatever source the wrapped body gives, so reads go straight to the wrapped
        // body.
        return responseBody.source();
    }
}
