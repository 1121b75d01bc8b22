package com.prirotia.client;

import android.view.WindowManagerGlobal;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

/**
 * Robolectric's host gives the app no native library folder: SoLoader is told it runs in a test
 * before App sets up Fresco. The backend stand-in is up before any request is made. Each test gets
 * its own EventBus: screens an earlier test left open stay registered on the old one. The windows
 * a test leaves open are closed before it ends, so none of them lays out in the next test's start.
 * Robolectric picks this class by its name (Test + App).
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        TestHelper.start();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        super.onTerminate();
    }
}
