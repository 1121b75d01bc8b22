package com.prirotia.client;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric's host gives the app no native library folder: SoLoader is told it runs in a test
 * before App sets up Fresco. The backend stand-in is up before any request is made. Robolectric
 * picks this class by its name (Test + App).
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        TestHelper.start();
        super.onCreate();
    }
}
