/*
 * Robolectric test of the map view of stations. It switches the main screen from list to map,
 * waits for the markers, clicks one and checks the info panel that opens. It then checks the
 * locate button and the panel's link to the detail screen. The station name travels in the
 * marker's extra info bundle, and the panel shows the same station. Map state is read back through
 * BaiduMap after each action.
 */
package com.prirotia.client.ui.map.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.ui.map.activity.PileDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J12: the stations around the user as markers on the map; a marker's panel; locate me. */
@RunWith(RobolectricTestRunner.class)
public class PileMapFragmentTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void markersOpenTheirStationsPanel() {
        MainActivity main = TestHelper.located();
        main.findViewById(R.id.tv_switch).performClick();
        // Once the map shows, the switch button's own text becomes the list label.
        assertEquals("列表", text(main.findViewById(R.id.tv_switch), R.id.tv_switch));
        shadowOf(Looper.getMainLooper()).idle();
        BaiduMap map = ((MapView) main.findViewById(R.id.bmapView)).getMap();
        // The stations within 3 km: one marker each.
        TestHelper.await(() -> !map.getMarkers().isEmpty());
        // Exactly two markers are expected, one for each of the two stations near enough.
        assertEquals(2, map.getMarkers().size());

        Marker marker = map.getMarkers().get(0);
        assertEquals("南山科技园充电站", marker.getExtraInfo().getString("name"));
        map.performMarkerClick(marker);
        shadowOf(Looper.getMainLooper()).idle();
        View panel = main.findViewById(R.id.ll_pile_info);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("南山科技园充电站", text(panel, R.id.tv_name));
        assertEquals("0.31km", text(panel, R.id.tv_distance));
        assertEquals("空闲桩:2个", text(panel, R.id.tv_free_count));
        // Clicking a marker opens the panel without adding or removing markers.
        assertEquals(2, map.getMarkers().size());

        main.findViewById(R.id.ll_location).performClick();
        MapStatus status = map.getMapStatus();
        // Locate centres the map on the user's fix at 22.54,113.95 with zoom 17.
        assertTrue(status.target.latitude == 22.54 && status.target.longitude == 113.95 && status.zoom == 17f);

        // The panel's detail link opens the detail screen for the same station.
        panel.findViewById(R.id.tv_detail).performClick();
        PileDetailActivity detail = TestHelper.next(main, PileDetailActivity.class);
        TestHelper.await(() -> TestHelper.findText(detail.getWindow().getDecorView(), "南山科技园充电站") != null);
    }
}
