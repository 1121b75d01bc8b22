/*
 * Handles each location fix from the Baidu location SDK by saving the result to preferences and
 * sharing it with other screens over EventBus. Unless the "finish" preference is set, a fix stores
 * latitude and longitude and sets "state" to whether a city was resolved. It also sets "is_change"
 * to whether that city differs from the saved "currentCity", then posts a RefreshAddressEvent. A
 * RefreshMapEvent carrying the saved state and the raw location is posted for every fix.
 */
package com.prirotia.client.ui.main.activity;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.prirotia.client.event.RefreshAddressEvent;
import com.prirotia.client.event.RefreshMapEvent;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 定位时的位置回调
 */

public class LocationListener extends BDAbstractLocationListener {

    private Context mContext;

    private boolean ifFrist = true;

    public LocationListener(Context context) {
        mContext = context;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

        double latitude = bdLocation.getLatitude();
        double longitude = bdLocation.getLongitude();
        bdLocation.getRadius();
        bdLocation.getCoorType();
        bdLocation.getLocType();
        bdLocation.getAddrStr();
        String country = bdLocation.getCountry();
        String province = bdLocation.getProvince();
        String city = bdLocation.getCity();
        bdLocation.getDistrict();
        bdLocation.getStreet();

        // Defaults to false. When it is true, the stored coordinates and city are left untouched,
        // and only the map event below is posted.
        boolean finish = PreferencesUtils.getBoolean(mContext, "finish", false);
        if (!finish) {
            PreferencesUtils.putString(mContext, "latitude", String.valueOf(latitude));
            PreferencesUtils.putString(mContext, "longitude", String.valueOf(longitude));

            // When no city is resolved, state becomes false and is_change keeps whatever value it
            // had before. It does not matter here, because the event ignores is_change when state
            // is false.
            if (city == null) {
                PreferencesUtils.putBoolean(mContext, "state", false);
            } else {
                PreferencesUtils.putBoolean(mContext, "state", true);
                String currentCity = PreferencesUtils.getString(mContext, "currentCity", null);
                // With no saved city, the first city received counts as unchanged. For example, a
                // saved "A" and a new "B" give is_change true, and then "A" stays saved.
                if (currentCity == null) {
                    PreferencesUtils.putBoolean(mContext, "is_change", false);
                } else if (city.equals(currentCity)) {
                    PreferencesUtils.putBoolean(mContext, "is_change", false);
                } else if (!city.equals(currentCity)) {
                    PreferencesUtils.putBoolean(mContext, "is_change", true);
                }
            }
            // These reads return the values written just above, so state here is the same as city
            // != null.
            boolean state = PreferencesUtils.getBoolean(mContext, "state", false);
            boolean isChange = PreferencesUtils.getBoolean(mContext, "is_change", false);
            RefreshAddressEvent event;
            // The event's change flag is true only when a city is known and it differs from the
            // saved one.
            if (state) {
                if (isChange) {
                    event = new RefreshAddressEvent(state, true, city);
                } else {
                    event = new RefreshAddressEvent(state, false, city);
                }
            } else {
                event = new RefreshAddressEvent(state, false, city);
            }

            // Must come after the comparison. The next fix compares against this city, and a null
            // city is stored too. A changed city is stored only once the user confirms the switch.
            if (!event.isChange()) {
                PreferencesUtils.putString(mContext, "currentCity", city);
            }
            EventBus.getDefault().post(event);
        }
        // When "finish" is set, this read returns the state stored by an earlier fix.
        boolean state = PreferencesUtils.getBoolean(mContext, "state", false);
        EventBus.getDefault().post(new RefreshMapEvent(state, bdLocation));
        LogUtils.i("country=" + country + " province=" + province + " city="
                + city + " latitude=" + latitude + " longitude="
                + longitude);
    }
}
