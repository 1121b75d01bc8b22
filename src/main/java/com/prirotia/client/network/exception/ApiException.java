package com.prirotia.client.network.exception;

import retrofit2.HttpException;

/**
 * 网络请求的异常
 * code is the HTTP status for an HTTP error and -1 for anything else (no connection, timeout,
 * unreadable reply).
 */
public class ApiException extends Exception {

    private int code;
    private String msg;

    public ApiException(Throwable e) {
        super(e);
        this.code = e instanceof HttpException ? ((HttpException) e).code() : -1;
        this.msg = e.getMessage();
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
