// Stand-in for the Baidu Map SDK's map controller (no registry serves it). It draws nothing: it
// keeps the markers and the map status, and calls the marker click
// listener when a marker is tapped (performMarkerClick) and the touch listener when the MapView is
// touched.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    private final List<Marker> markers = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private OnMarkerClickListener markerClickListener;
    private OnMapTouchListener mapTouchListener;

    BaiduMap() {
    }

    public void addOverlays(List<OverlayOptions> options) {
        for (OverlayOptions option : options) {
            markers.add(new Marker((MarkerOptions) option));
        }
    }

    public void clear() {
        markers.clear();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    /**
     * The stand-in has nothing to animate: the new status holds at once.
     */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        animateMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /**
     * The stand-in draws no my-location layer: these three take what the app gives and show nothing.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    /**
     * A tap on one of the map's markers; returns whether the listener handled it.
     */
    public boolean performMarkerClick(Marker marker) {
        return markerClickListener != null && markers.contains(marker) && markerClickListener.onMarkerClick(marker);
    }

    void touch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
    }
}
