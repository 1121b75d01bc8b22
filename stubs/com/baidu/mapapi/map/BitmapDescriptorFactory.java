// Stand-in for the Baidu Map SDK (no registry serves it): makes marker images.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptorFactory {
    /**
     * The map draws nothing, so the view is not rendered.
     */
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }
}
