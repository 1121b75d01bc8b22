// Stand-in for the Baidu Map SDK (no registry serves it): a marker image; the map draws nothing.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
}
