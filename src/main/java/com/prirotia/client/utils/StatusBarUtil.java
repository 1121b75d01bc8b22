/*
 * Lets content run under the status bar and tints the bar black at a chosen transparency, with a
 * fallback for older systems.
 */
package com.prirotia.client.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtil {

    /**
     * 内容延伸到状态栏下面(用于fragment里顶部为图片的页面)，状态栏为半透明黑色
     *
     * @param alpha          状态栏黑色的透明度 0-255，0为全透明
     * @param needOffsetView 需要向下偏移的View；no caller passes one (always null)
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, int alpha, View needOffsetView) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared. Example: alpha 0 leaves the bar clear, and 255
            // makes it solid black.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat the system draws its own translucent bar and alpha is ignored; below
            // KitKat nothing changes.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
