package com.prirotia.client.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信登录界面
 */
public class WXEntryActivity extends WXCallbackActivity {



}
