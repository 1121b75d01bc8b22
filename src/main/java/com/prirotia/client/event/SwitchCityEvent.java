/*
 * Immutable pair of a city code and a city name; the constructor takes code first, then name, so
 * callers must not swap them.
 */
package com.prirotia.client.event;

/**
 * 用户选择城市的事件
 */

public class SwitchCityEvent {
    private String code;// 城市编码
    private String name;// 城市名称

    public SwitchCityEvent(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
