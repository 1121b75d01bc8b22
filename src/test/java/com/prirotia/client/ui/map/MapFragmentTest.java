/*
 * Checks how the map tab fills its current-city header in four cases: from a location fix, from
 * the city stored by the last session, through the switch dialog shown when a fix lands in a
 * different city, and after a GPS failure. Before building the screen, tests set the
 * "location.fix" system property to a latitude, longitude and city string. clearFix removes that
 * property after each test. city() reads the header TextView, and a known station name appearing
 * in the decor view serves as proof that a city's list has loaded.
 */
package com.prirotia.client.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.ui.map.fragment.HolderPileListFragment;
import com.prirotia.client.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J9: the map tab locates the user and shows the city, asking before it switches to a new one. */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    @After
    public void clearFix() {
        System.clearProperty("location.fix");
    }

    private static String city(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_current_address)).getText().toString();
    }

    @Test
    public void locatedCityAndItsStationsShow() {
        // TestHelper.located() returns a main screen that has already been located, and its header
        // must name the fixed city.
        assertEquals("深圳市", city(TestHelper.located()));
    }

    @Test
    public void lastSessionsCityShowsWhileLocating() {
        Context context = RuntimeEnvironment.getApplication();
        // Seeds the city name and code that a previous session would have left in preferences.
        PreferencesUtils.putString(context, "currentCity", "深圳市");
        PreferencesUtils.putString(context, "currentCODE", "440300");
        // Only create and start run, not resume, so the stored city must already be in the header
        // before any locating can finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().start().get();
        assertEquals("深圳市", city(main));
    }

    @Test
    public void newCityIsSwitchedToOnlyWhenConfirmed() {
        TestHelper.launch();
        Context context = RuntimeEnvironment.getApplication();
        // The stored city differs from the fix's city set below, which is what makes the screen
        // ask before switching.
        PreferencesUtils.putString(context, "currentCity", "广州市");
        PreferencesUtils.putString(context, "checkCode", "440100");
        System.setProperty("location.fix", "22.54,113.95,深圳市");
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(TestHelper.findText(dialog, "当前城市:深圳市"));
        // Declining keeps the stored city in the header, and that city's station list still loads.
        TestHelper.findText(dialog, "取消").performClick();
        assertEquals("广州市", city(first.get()));
        TestHelper.await(() -> TestHelper.findText(first.get().getWindow().getDecorView(), "珠江新城充电站") != null);
        // The first screen is torn down fully before the second is built, so only one screen
        // answers the next dialog.
        first.pause().stop().destroy();

        // The next start asks again; this time the user switches.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The list of the stored city comes first; it is replaced on the switch.
        TestHelper.await(() -> TestHelper.findText(main.getWindow().getDecorView(), "珠江新城充电站") != null);
        // Confirming only after the stored city's list has shown checks that the switch replaces a
        // list already on screen.
        TestHelper.findText(ask, "确定").performClick();
        TestHelper.await(() -> TestHelper.findText(main.getWindow().getDecorView(), "南山科技园充电站") != null);
        assertEquals("深圳市", city(main));
    }

    @Test
    public void aRecreatedMapTabShowsOneStationList() {
        TestHelper.launch();
        // TestHelper.SHENZHEN is a ready-made fix in the same format as the literal ones set
        // elsewhere.
        System.setProperty("location.fix", TestHelper.SHENZHEN);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for a station name makes sure the list fragment exists before recreation.
        TestHelper.await(() -> TestHelper.findText(main.get().getWindow().getDecorView(), "南山科技园充电站") != null);
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the MapFragment's child fragments are checked; each non-hidden
        // HolderPileListFragment counts, so a restored list plus a newly added one would give 2.
        for (Fragment tab : main.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof MapFragment) {
                int lists = 0;
                for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                    lists += child instanceof HolderPileListFragment && !child.isHidden() ? 1 : 0;
                }
                assertEquals(1, lists);
            }
        }
    }

    @Test
    public void failedLocationAsksToTurnOnGps() {
        TestHelper.launch();
        // Disabling the GPS provider on the shadow location manager is what makes locating fail
        // here.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // On failure the header shows the failure text in place of a city.
        assertEquals("定位失败", city(main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(TestHelper.findText(dialog.getWindow().getDecorView(), "定位失败，请在设置中打开GPS"));
        TestHelper.findText(dialog.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        // Other activities may be started for result before the settings screen, so the loop skips
        // them until it reaches the location-source settings action.
        while (!Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(settings.getAction())) {
            settings = shadowOf(main).getNextStartedActivityForResult().intent;
        }

        // Back from the settings with a fix: located.
        System.setProperty("location.fix", "22.54,113.95,深圳市");
        // Result code 0 with no data, as when leaving settings by Back, must start a new locate
        // that now picks up the fix set just above.
        shadowOf(main).receiveResult(settings, 0, null);
        TestHelper.await(() -> "深圳市".equals(city(main)));
    }
}
