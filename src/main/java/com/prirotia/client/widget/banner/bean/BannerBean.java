/*
 * Four string fields exposed through getters only; no code in this class assigns them.
 */
package com.prirotia.client.widget.banner.bean;

/**
 * 轮播图的一项：图片地址、描述，点击时用到的类型和目标 id。
 */
public class BannerBean {
    private String url;
    private String desc;
    private String type;
    private String targetId;

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }
}
