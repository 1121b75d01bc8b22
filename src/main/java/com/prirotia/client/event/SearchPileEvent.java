/*
 * Immutable carrier of one search text, fixed at construction and read through getReq.
 */
package com.prirotia.client.event;

/**
 * 搜索充电站的事件
 */

public class SearchPileEvent {
    private String req;// 搜索的内容

    public SearchPileEvent(String req) {
        this.req = req;
    }

    public String getReq() {
        return req;
    }
}
