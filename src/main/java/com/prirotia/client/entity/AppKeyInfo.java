/*
 * Response holder whose only payload is an app key string one level down, reached as
 * getObject().getAppKey().
 */
package com.prirotia.client.entity;

/**
 * 获取AppKey的返回数据
 */
public class AppKeyInfo {

    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private String appKey;

        public String getAppKey() {
            return appKey;
        }
    }
}
