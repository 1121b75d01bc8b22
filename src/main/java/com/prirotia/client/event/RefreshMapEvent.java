/*
 * Event that carries a location-finished flag and the Baidu BDLocation fix to redraw the map with.
 */
package com.prirotia.client.event;

import com.baidu.location.BDLocation;

/**
 * 通知地图刷新的数据
 * 1. 是否是第一次创建
 * 2. 定位的对象
 */

public class RefreshMapEvent {
    private boolean state;// 定位是否完成
    /**
     * Only the reference is stored, so any change a receiver makes to this BDLocation is seen by
     * every other holder.
     */
    private BDLocation dbLocation;// 地图定位对象

    public RefreshMapEvent(boolean state, BDLocation dbLocation) {
        this.state = state;
        this.dbLocation = dbLocation;
    }

    public BDLocation getDbLocation() {
        return dbLocation;
    }

    public void setDbLocation(BDLocation dbLocation) {
        this.dbLocation = dbLocation;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
