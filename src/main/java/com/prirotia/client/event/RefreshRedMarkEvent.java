/*
 * Immutable carrier of one flag, fixed in the constructor and read through isShow.
 */
package com.prirotia.client.event;

/**
 * 刷新消息红点的事件
 */

public class RefreshRedMarkEvent {
    private boolean show;// 是否显示红点

    public RefreshRedMarkEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
