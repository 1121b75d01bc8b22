// Stand-in for the Baidu Map SDK (no registry serves it): a marker on the map, fixed by the
// options it was added with.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker {
    private final LatLng position;
    private final Bundle extraInfo;

    Marker(MarkerOptions options) {
        position = options.position;
        extraInfo = options.extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
