// Stand-in for the Baidu Map SDK (no registry serves it): a change of the map status, either a
// whole new status or a new centre.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLng target;

    MapStatusUpdate(MapStatus status, LatLng target) {
        this.status = status;
        this.target = target;
    }

    MapStatus applyTo(MapStatus current) {
        return status != null ? status : new MapStatus(target, current.zoom);
    }
}
