// Stand-in for the Baidu Map SDK's map view (no registry serves it): a blank view holding a
// BaiduMap, which receives the view's touches.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.touch(event);
        return true;
    }

    // Nothing is rendered, so there is nothing to pause, resume or release.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
