/*
 * Rescales an activity's display metrics so that 360 dp always spans the screen width.
 */
package com.prirotia.client.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：按设计稿宽度360dp修改density
 */
public class Density {

    private static final float DESIGN_WIDTH = 360;

    public static void setDefault(Activity activity) {
        DisplayMetrics appMetrics = activity.getApplication().getResources().getDisplayMetrics();
        // Example: a screen 1080 px wide gives density 3.0 and densityDpi 480; a font scale of
        // 1.15 then gives scaledDensity 3.45.
        float targetDensity = appMetrics.widthPixels / DESIGN_WIDTH;
        // The font scale the user chose is kept.
        float targetScaledDensity = targetDensity * (appMetrics.scaledDensity / appMetrics.density);
        DisplayMetrics activityMetrics = activity.getResources().getDisplayMetrics();
        // Only the activity's metrics are changed; the application's metrics, read above, stay as
        // the system set them.
        activityMetrics.density = targetDensity;
        activityMetrics.scaledDensity = targetScaledDensity;
        activityMetrics.densityDpi = (int) (160 * targetDensity);
    }
}
