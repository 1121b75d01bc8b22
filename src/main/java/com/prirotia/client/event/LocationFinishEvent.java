/*
 * Immutable carrier of one city code, set once in the constructor and only read afterwards.
 */
package com.prirotia.client.event;

/**
 * 定位完成(或切换城市)的事件
 */

public class LocationFinishEvent {
    private String code;// 城市编码，null表示没有城市

    public LocationFinishEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
