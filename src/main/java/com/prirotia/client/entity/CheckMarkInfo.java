/*
 * Holds map overlay options together with a flag for whether that mark was tapped.
 */
package com.prirotia.client.entity;

import com.baidu.mapapi.map.OverlayOptions;

public class CheckMarkInfo {

    private boolean isCheck = false;// 是否点击过
    private OverlayOptions options;

    public CheckMarkInfo(boolean isCheck, OverlayOptions options) {
        this.isCheck = isCheck;
        this.options = options;
    }
}
