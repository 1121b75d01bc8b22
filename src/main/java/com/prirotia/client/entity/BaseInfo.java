/*
 * Holds code, message and an untyped object; typing object as Object lets this class read any
 * response before its payload type is known.
 */
package com.prirotia.client.entity;

/**
 * 返回数据的公共部分：先用它判断code，再按具体的类型解析
 */
public class BaseInfo {

    private String code;
    private String message;
    private Object object;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }
}
