// Stand-in for the ZxingLite camera manager (no registry serves it): no camera is opened, so there
// is no torch to switch; the framing rectangle is a centred square on the screen.
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public final class CameraManager {
    private final Context context;

    public CameraManager(Context context) {
        this.context = context;
    }

    public void setTorch(boolean newSetting) {
    }

    /**
     * The scanning frame: a square of 5/8 of the shorter screen side, centred.
     */
    public Rect getFramingRect() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
        int left = (metrics.widthPixels - side) / 2;
        int top = (metrics.heightPixels - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }
}
