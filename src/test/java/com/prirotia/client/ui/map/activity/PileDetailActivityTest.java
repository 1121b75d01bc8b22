/*
 * Robolectric tests of the station detail screen, run at a height of 2000dp so every section is
 * laid out at once. Each test opens the detail through TestHelper and waits with TestHelper.await
 * for text that comes from loaded data. Checks then look for texts anywhere under the window's
 * decor view. One test turns the network off only around the navigation and turns it back on in a
 * finally block, so later steps and tests are not left offline. Another test shrinks the height to
 * 470dp, so the list has to scroll and the tabs can follow it.
 */
package com.prirotia.client.ui.map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J15: a station's detail: info, pictures, prices, first piles, latest comment; tabs; pull to refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PileDetailActivityTest {

    /**
     * True when some view anywhere under the window, not just the list, shows this text. It is
     * polled inside await conditions, so it must not change anything.
     */
    private static boolean shows(PileDetailActivity detail, String text) {
        return TestHelper.findText(detail.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void detailShowsTheStation() {
        PileDetailActivity detail = TestHelper.station("南山科技园充电站");
        // The name, the price and both section counts are awaited together because they arrive
        // with the loaded station. The counts (3) and (2) are the station's piles and comments.
        TestHelper.await(() -> shows(detail, "南山科技园充电站") && shows(detail, "0.85元/度")
                && shows(detail, "终端详情(3)") && shows(detail, "网友评价(2)"));
        View root = detail.getWindow().getDecorView();
        // These are checked only after the await, so the rest of the content is already bound.
        // Each string is also the assertion message, so a failure names the text that is missing.
        String[] texts = {"深圳市南山区科技南十二路2号  0.31km", "2", "0.60元/度  会员价 0.5元/度", "2/3 空闲/总数量",
                "1/2", "01", "100001001", "A区01号车位", "03", "100001003", "价格还可以，就是交流桩少了点。", "张三"};
        for (String text : texts) {
            assertNotNull(text, TestHelper.findText(root, text));
        }
    }

    @Test
    public void commentsOpenWhenTheStationFailedToLoad() {
        MainActivity main = TestHelper.located();
        PileDetailActivity detail;
        // Offline is switched on before the tap so that the detail request fails. The finally
        // restores the network even if a step throws, which lets the comments screen fetch
        // afterwards.
        TestHelper.offline(true);
        try {
            ((View) TestHelper.findText(main.getWindow().getDecorView(), "南山科技园充电站").getParent()).performClick();
            detail = TestHelper.next(main, PileDetailActivity.class);
            // Idling the main looper lets the failed load settle before the comment row is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            detail.findViewById(R.id.ll_comment_list).performClick();
        } finally {
            TestHelper.offline(false);
        }
        // The comments screen still opens and loads once the network is back, even though the
        // station itself never loaded.
        PileComentListActivity comments = TestHelper.next(detail, PileComentListActivity.class);
        TestHelper.await(() -> TestHelper.findText(comments.findViewById(R.id.recyclerView), "张三") != null);
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void tabsFollowTheListAndPullingReloadsIt() {
        PileDetailActivity detail = TestHelper.station("南山科技园充电站");
        TestHelper.await(() -> shows(detail, "南山科技园充电站"));
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        // Selecting tab 2 scrolls the list so that position 3 becomes the first visible item. The
        // await is needed because the scroll does not happen at once.
        tabs.getTabAt(2).select();
        TestHelper.await(() -> rows.findFirstVisibleItemPosition() == 3);
        assertEquals(2, tabs.getSelectedTabPosition());
        // Scrolling the list back to position 1 must move the selection back to tab 0, so the link
        // also works from list to tabs.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getSelectedTabPosition());

        SwipeRefreshLayout refresh = detail.findViewById(R.id.swr_layout);
        // After a pull, the only requirement is that the refresh indicator turns off again.
        TestHelper.pull(refresh);
        TestHelper.await(() -> !refresh.isRefreshing());
    }
}
