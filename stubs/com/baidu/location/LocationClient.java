// Stand-in for the Baidu Location SDK's client (no registry serves it). A location is a device
// reading: on start and restart the client reports, on the main thread, the fix named by the
// System property "location.fix" = "lat,lon[,city[,province[,district[,street]]]]" (empty parts
// count as absent). With no such setting it reports a failure (no position, no city), as a phone
// without a fix would.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    // LocType of a network fix, and of a failure for want of anything to locate by.
    private static final int TYPE_NETWORK_LOCATION = 161;
    private static final int TYPE_CRITERIA_EXCEPTION = 62;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation location = locate();
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        handler.post(report);
    }

    public void restart() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        location.coorType = option.coorType;
        String fix = System.getProperty("location.fix");
        if (fix == null) {
            location.locType = TYPE_CRITERIA_EXCEPTION;
            return location;
        }
        String[] parts = fix.split(",", -1);
        location.locType = TYPE_NETWORK_LOCATION;
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        if (option.isNeedAddress) {
            location.city = part(parts, 2);
            location.province = part(parts, 3);
            location.district = part(parts, 4);
            location.street = part(parts, 5);
        }
        return location;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length && !parts[index].trim().isEmpty() ? parts[index].trim() : null;
    }
}
