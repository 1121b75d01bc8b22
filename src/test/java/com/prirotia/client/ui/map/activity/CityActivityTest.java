/*
 * Exercises the city picker reached from the main screen's city selector, in four cases: picking a
 * listed city, taking the located city, relocating to a different city through a confirm dialog,
 * and recreating the picker. open() clicks the selector, takes the started CityActivity and waits
 * until its list shows a known city, so the tests that use it begin with a loaded list. Fixes come
 * from the "location.fix" system property, which is cleared after each test. header() reads the
 * main screen's current-city text to see which city the main screen took.
 */
package com.prirotia.client.ui.map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J10: switch city on the city screen, or locate again and take the located city. */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @After
    public void clearFix() {
        System.clearProperty("location.fix");
    }

    private static CityActivity open(MainActivity main) {
        main.findViewById(R.id.ll_city_select).performClick();
        CityActivity city = TestHelper.next(main, CityActivity.class);
        // Waiting for a city name in rv_list avoids clicking before the list is bound.
        TestHelper.await(() -> TestHelper.findText(city.findViewById(R.id.rv_list), "广州市") != null);
        return city;
    }

    private static String header(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_current_address)).getText().toString();
    }

    @Test
    public void pickedCityListsItsStations() {
        MainActivity main = TestHelper.located();
        CityActivity city = open(main);
        assertEquals("深圳市", city.<TextView>findViewById(R.id.tv_city).getText().toString());
        ((View) TestHelper.findText(city.findViewById(R.id.rv_list), "广州市").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a city finishes the picker, and the main screen then loads that city's
        // stations.
        assertTrue(city.isFinishing());
        TestHelper.await(() -> TestHelper.findText(main.getWindow().getDecorView(), "珠江新城充电站") != null);
        assertEquals("广州市", header(main));
    }

    @Test
    public void locatedCityIsTakenOnlyOnceLocated() {
        // No fix is set here, so locating fails and the located-city field starts with the failure
        // text.
        TestHelper.launch();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CityActivity city = open(main);
        TextView located = city.findViewById(R.id.tv_city);
        assertEquals("定位失败", located.getText().toString());
        // Tapping the located field while it shows the failure text only raises a toast asking to
        // locate again, and the picker stays open.
        located.performClick();
        assertEquals("请重新定位", ShadowToast.getTextOfLatestToast());
        assertTrue(!city.isFinishing());

        System.setProperty("location.fix", TestHelper.SHENZHEN);
        city.findViewById(R.id.iv_location).performClick();
        // The in-progress text is checked right after the tap and before any wait, so the fix
        // cannot replace it first.
        assertEquals("定位中...", located.getText().toString());
        TestHelper.await(() -> "深圳市".equals(located.getText().toString()));
        located.performClick();
        assertTrue(city.isFinishing());
        TestHelper.await(() -> TestHelper.findText(main.getWindow().getDecorView(), "南山科技园充电站") != null);
        assertEquals("深圳市", header(main));
    }

    @Test
    public void relocatedCityConfirmedHereIsTakenWithItsStations() {
        MainActivity main = TestHelper.located();
        CityActivity city = open(main);
        // The new fix is in a city other than the one already located, so relocating asks whether
        // to switch.
        System.setProperty("location.fix", "31.2250,121.4600,上海市");
        city.findViewById(R.id.iv_location).performClick();
        Dialog[] ask = new Dialog[1];
        // The dialog is picked from all shown dialogs by having this picker as its base context
        // and still showing; the one-element array carries the match out of the lambda, which may
        // only capture effectively final locals.
        TestHelper.await(() -> (ask[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> ((ContextWrapper) d.getContext()).getBaseContext() == city && d.isShowing()).findFirst().orElse(null)) != null);
        View dialog = ask[0].getWindow().getDecorView();
        assertNotNull(TestHelper.findText(dialog, "当前城市:上海市"));
        TestHelper.findText(dialog, "确定").performClick();
        TextView located = city.findViewById(R.id.tv_city);
        assertEquals("上海市", located.getText().toString());
        // After confirming, the list must be shown again before the located field is tapped.
        TestHelper.await(() -> city.findViewById(R.id.rv_list).isShown());
        located.performClick();
        assertTrue(city.isFinishing());
        TestHelper.await(() -> TestHelper.findText(main.getWindow().getDecorView(), "陆家嘴充电站") != null);
        assertEquals("上海市", header(main));
    }

    /** The screen made again, e.g. on rotation: only the new one takes the relocated city. */
    @Test
    public void recreatedScreenAloneAsksToSwitch() {
        TestHelper.located();
        // The picker is built with its own controller so that it can be recreated.
        ActivityController<CityActivity> screen = Robolectric.buildActivity(CityActivity.class).setup();
        CityActivity old = screen.get();
        // Keeps the old instance to prove that, after recreation, it raises no dialog of its own.
        screen.recreate();
        CityActivity city = screen.get();
        System.setProperty("location.fix", "31.2250,121.4600,上海市");
        city.findViewById(R.id.iv_location).performClick();
        TestHelper.await(() -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> ((ContextWrapper) d.getContext()).getBaseContext() == city));
        // Checked once the new screen's dialog is up: no shown dialog belongs to the destroyed
        // instance.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> ((ContextWrapper) d.getContext()).getBaseContext() == old));
    }
}
