package com.prirotia.client.network.request;

import com.google.gson.JsonElement;

/**
 * 网络请求返回的数据
 * object is kept as raw JSON, so turning the reply back into text (ResultTextFunction) gives the
 * numbers and nesting that the server sent.
 */
public class HttpResponse {

    private String code;
    private String message;
    private JsonElement object;

    @Override
    public String toString() {
        return "HttpResponse{code=" + code + ", message=" + message + ", object=" + object + "}";
    }
}
