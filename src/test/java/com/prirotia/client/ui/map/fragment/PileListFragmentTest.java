/*
 * Robolectric tests of the main screen's station list: sort tabs, pull to refresh, paging, retries
 * after refused or failed pages, choosing the city again, recreation and navigation to a map app.
 * Screens start from TestHelper.located, or from guangzhou. guangzhou sets the location.fix system
 * property before building MainActivity and clears it in finally, so the fix does not leak into
 * other tests. shownList searches the view tree for the visible list with id recyclerView, because
 * each tab has its own list under that id. firstRow reads the name from that list's first child
 * and is polled through TestHelper.await until data arrives.
 */
package com.prirotia.client.ui.map.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.ui.map.activity.CityActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J11: the station list of the city, by distance, price or score; pull to refresh, paging. */
@RunWith(RobolectricTestRunner.class)
public class PileListFragmentTest {

    /** The list of the tab shown. */
    private static RecyclerView shownList(View root) {
        // Only a list that is shown counts, so the lists of hidden tabs, which share the id, are
        // skipped.
        if (root instanceof RecyclerView && root.getId() == R.id.recyclerView && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched depth first in order, and the first match wins. A null result
            // means no visible list exists yet.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String firstRow(MainActivity main) {
        RecyclerView list = shownList(main.getWindow().getDecorView());
        // Returns null instead of throwing while the list, its first row or the name view is
        // missing, so it is safe to poll.
        return list == null || list.getChildCount() == 0 || list.getChildAt(0).findViewById(R.id.tv_name) == null ? null
                : ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void sortedByDistancePriceOrScore() {
        MainActivity main = TestHelper.located();
        // Distance is the default order, so the nearest station comes first.
        assertEquals("南山科技园充电站", firstRow(main));
        View row = shownList(main.getWindow().getDecorView()).getChildAt(0);
        assertEquals("0.31km", ((TextView) row.findViewById(R.id.tv_distance)).getText().toString());
        assertEquals("1.45元/度", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("空闲桩:  2个", ((TextView) row.findViewById(R.id.tv_free_count)).getText().toString());

        // Each sort tab reloads the list, and the await polls until the expected first row
        // appears. By price the first row is 宝安中心充电站; by score it is 前海自贸区充电站.
        main.findViewById(R.id.rb_price).performClick();
        TestHelper.await(() -> "宝安中心充电站".equals(firstRow(main)));
        main.findViewById(R.id.rb_comment).performClick();
        TestHelper.await(() -> "前海自贸区充电站".equals(firstRow(main)));
        // Switching back to distance needs only one looper idle before the check, not an await.
        main.findViewById(R.id.rb_distance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("南山科技园充电站", firstRow(main));
    }

    @Test
    public void pullingDownReloadsTheListAndAFailedLoadOffersARetry() {
        MainActivity main = TestHelper.located();
        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        TestHelper.pull(refresh);
        TestHelper.await(() -> !refresh.isRefreshing());
        RecyclerView list = shownList(main.getWindow().getDecorView());
        assertEquals("南山科技园充电站", firstRow(main));
        // After a refresh, the located city's list holds six stations.
        assertEquals(6, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());

        // While offline, a pull must show the failure text in the state frame and still stop the
        // refresh indicator. The finally restores the network before the retry button is pressed.
        TestHelper.offline(true);
        try {
            TestHelper.pull(refresh);
            TestHelper.await(() -> TestHelper.findText(main.findViewById(R.id.state_frame_layout), "网络连接失败") != null);
            TestHelper.await(() -> !refresh.isRefreshing());
        } finally {
            TestHelper.offline(false);
        }
        // The retry button reloads the list, and the nearest station returns to the top.
        main.findViewById(R.id.bt_refresh).performClick();
        TestHelper.await(() -> "南山科技园充电站".equals(firstRow(main)));
    }

    /** The main screen located in Guangzhou, whose stations fill more than a page. */
    private static MainActivity guangzhou() {
        TestHelper.launch();
        // The fix gives latitude, longitude and city name, here 23.13 and 113.32.
        System.setProperty("location.fix", "23.13,113.32,广州市");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The await sits inside the try, so the property stays set while the screen starts and
            // locates.
            TestHelper.await(() -> "天河体育中心充电站".equals(firstRow(main)));
            return main;
        } finally {
            System.clearProperty("location.fix");
        }
    }

    @Test
    public void moreStationsComeInPages() {
        MainActivity main = guangzhou();
        RecyclerView list = shownList(main.getWindow().getDecorView());
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Ten a page: reaching the end of the list brings the next one.
        assertEquals(10, rows.getData().size());
        // Scrolling to the last item reaches the load-more footer. The next page adds one station,
        // taking the count from 10 to 11.
        list.scrollToPosition(rows.getItemCount() - 1);
        TestHelper.await(() -> TestHelper.findText(list, "从化街口充电站") != null);
        assertEquals(11, rows.getData().size());
    }

    /** A next page the server refuses (it no longer knows the app's key) can be asked again. */
    @Test
    public void aRefusedPageIsAskedAgainFromTheFooter() {
        MainActivity main = guangzhou();
        RecyclerView list = shownList(main.getWindow().getDecorView());
        // Tapping the footer shown for a refused page asks for it again, and the eleventh station
        // arrives.
        TestHelper.refusedFooter(list).performClick();
        TestHelper.await(() -> TestHelper.findText(list, "从化街口充电站") != null);
    }

    /** J10: the located city is taken again and the list is scrolled before its stations arrive. */
    @Test
    public void listScrollsWhileTheTakenCitysStationsLoad() {
        MainActivity main = TestHelper.located();
        // The city is picked again on the city screen, which starts a reload of the list.
        main.findViewById(R.id.ll_city_select).performClick();
        CityActivity city = TestHelper.next(main, CityActivity.class);
        city.findViewById(R.id.tv_city).performClick();
        RecyclerView list = shownList(main.getWindow().getDecorView());
        // The list is scrolled 500 pixels before the stations arrive, and the nearest station must
        // still appear afterwards.
        list.scrollBy(0, 500);
        TestHelper.await(() -> TestHelper.findText(list, "南山科技园充电站") != null);
    }

    /** The main screen made again, e.g. on rotation: each list holder keeps its one restored tab. */
    @Test
    public void recreatedScreenKeepsOneTabPerHolder() {
        TestHelper.launch();
        System.setProperty("location.fix", TestHelper.SHENZHEN);
        ActivityController<MainActivity> screen;
        try {
            screen = Robolectric.buildActivity(MainActivity.class).setup();
            TestHelper.await(() -> "南山科技园充电站".equals(firstRow(screen.get())));
            // recreate builds the activity again from saved state, and the idle lets the restored
            // fragments attach.
            screen.recreate();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("location.fix");
        }
        int holders = 0;
        // The loop goes down two levels: each top-level fragment's children are checked for
        // holders, and each holder's own child fragments must number exactly 1.
        for (Fragment map : screen.get().getSupportFragmentManager().getFragments()) {
            for (Fragment holder : map.getChildFragmentManager().getFragments()) {
                if (holder instanceof HolderPileListFragment) {
                    holders++;
                    assertEquals(1, holder.getChildFragmentManager().getFragments().size());
                }
            }
        }
        // At least one holder must be found; otherwise the loop would pass without checking
        // anything.
        assertTrue(holders > 0);
    }

    /** J13: navigation from a row goes to an installed map app, or asks to install one. */
    @Test
    public void navigationNeedsAMapApp() {
        MainActivity main = TestHelper.located();
        View navigate = shownList(main.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.ll_distance);
        // With no map app installed, the tap only shows a toast.
        navigate.performClick();
        assertEquals("请安装百度或高德地图", ShadowToast.getTextOfLatestToast());

        // Installing the Baidu map package in the shadow package manager makes the same tap open a
        // chooser with that app as its first item.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(main.getPackageManager()).installPackage(baidu);
        navigate.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择地图", shadowOf(dialog).getTitle());
        assertEquals("百度地图", shadowOf(dialog).getItems()[0]);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts a driving route from the user's fix at 22.54,113.95 to the
        // station at 22.5405,113.953.
        assertEquals("baidumap://map/direction?region=zhongguo&origin=22.54,113.95&destination=22.5405,113.953&mode=driving",
                shadowOf(main).getNextStartedActivity().getDataString());
    }
}
