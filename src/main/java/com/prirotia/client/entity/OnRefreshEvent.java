package com.prirotia.client.entity;

/**
 * 刷新页面的消息
 * pageType 0 is the "me" page; value is the changed text (e.g. the new name).
 */

public class OnRefreshEvent {
    private int pageType;
    private String value;

    public OnRefreshEvent(int pageType, String value) {
        this.pageType = pageType;
        this.value = value;
    }

    public int getPageType() {
        return pageType;
    }
}
