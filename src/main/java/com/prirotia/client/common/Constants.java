package com.prirotia.client.common;

/**
 * 常量
 */
public class Constants {

    // 微信开放平台的AppID
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
