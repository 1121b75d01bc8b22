// Stand-in for the Baidu Map SDK (no registry serves it): options of something drawn on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
