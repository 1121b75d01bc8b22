// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry serves:
// the chart's content area (the view minus the room kept for labels).
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF mContentRect = new RectF();

    public RectF getContentRect() {
        return mContentRect;
    }
}
