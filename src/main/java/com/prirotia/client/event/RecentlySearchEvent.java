/*
 * Carries one saved search text; RecentlyFragment posts it on EventBus when that row is tapped.
 */
package com.prirotia.client.event;

/**
 * 点击最近搜索记录的事件
 */

public class RecentlySearchEvent {
    private String req;// 搜索记录的内容

    public RecentlySearchEvent(String req) {
        this.req = req;
    }

    public String getReq() {
        return req;
    }
}
