// Stand-in for the Baidu Map SDK (no registry serves it): how the my-location layer shows; the
// stand-in map doesn't draw it.
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
