package com.prirotia.client;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.umeng.socialize.UMShareAPI;

/**
 * Sets up, before any screen opens, the libraries that need the application: Fresco for every
 * SimpleDraweeView, the map SDK, and the sign-in SDK (whose context the coupon and help screens
 * read back through ContextUtil).
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        SDKInitializer.initialize(this);
        UMShareAPI.get(this);
    }
}
