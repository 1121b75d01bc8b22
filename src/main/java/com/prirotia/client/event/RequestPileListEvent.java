package com.prirotia.client.event;

/**
 * 请求充电站列表的事件
 * Nothing reads the values back.
 */

public class RequestPileListEvent {
    private String name;// 城市名称
    private String code;// 城市编码

    public RequestPileListEvent(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
