/*
 * Robolectric tests of a station's full list of piles, reached from the detail screen through the
 * piles helper. The helper waits for the detail's pile count and then for the third pile's code
 * before it returns the screen. Tests tap a row and check where it leads: the charge start screen
 * with that pile's code when logged in, or the login screen otherwise. In the first test,
 * TestHelper.login runs before piles(), so the login state is in place before any screen is built.
 */
package com.prirotia.client.ui.map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.scan.device.activity.StartRechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J16: all piles of a station; tapping one starts charging on it, after logging in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PileDetailListActivityTest {

    /** The piles screen of the station nearest to the user. */
    private static PileDetailListActivity piles() {
        PileDetailActivity detail = TestHelper.station("南山科技园充电站");
        TestHelper.await(() -> TestHelper.findText(detail.getWindow().getDecorView(), "终端详情(3)") != null);
        detail.findViewById(R.id.ll_pile_more).performClick();
        PileDetailListActivity piles = TestHelper.next(detail, PileDetailListActivity.class);
        // Waiting for code 100001003 ensures the last of the three piles is bound before any test
        // looks up rows.
        TestHelper.await(() -> TestHelper.findText(piles.findViewById(R.id.recyclerView), "100001003") != null);
        return piles;
    }

    /** The row of the list that shows text. */
    private static View row(PileDetailListActivity piles, String text) {
        // The loop climbs from the matched text view to the direct child of the RecyclerView,
        // which is the row view the tests tap.
        View view = TestHelper.findText(piles.findViewById(R.id.recyclerView), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void tappedPileStartsCharging() {
        TestHelper.login();
        PileDetailListActivity piles = piles();
        View root = piles.getWindow().getDecorView();
        // Both a free pile and a busy pile are listed, along with their numbers and parking spots.
        for (String text : new String[]{"终端详情(3)", "01", "A区01号车位", "空闲", "02", "使用中", "03", "B区01号车位"}) {
            assertNotNull(text, TestHelper.findText(root, text));
        }
        row(piles, "100001003").performClick();
        StartRechargeActivity start = TestHelper.next(piles, StartRechargeActivity.class);
        // The tapped pile's code travels to the charge screen in the chargePileCode extra.
        assertEquals("100001003", start.getIntent().getStringExtra("chargePileCode"));
    }

    @Test
    public void aRefusedOrFailedPageIsTriedAgainFromTheFooter() {
        PileDetailListActivity piles = piles();
        RecyclerView list = piles.findViewById(R.id.recyclerView);
        // The refused-page footer is tapped first. The retry it starts then runs while offline, so
        // it fails with the network error message.
        TestHelper.refusedFooter(list).performClick();
        TestHelper.offline(true);
        try {
            TestHelper.await(() -> "网络请求失败，请稍后重试".equals(TestHelper.message()));
        } finally {
            TestHelper.offline(false);
        }
        // The list stays, and its footer offers another try.
        TestHelper.failedFooter(list).performClick();
        TestHelper.await(() -> list.findViewById(R.id.load_more_load_end_view).isShown());
    }

    @Test
    public void tappedPileAsksToLogInFirst() {
        PileDetailListActivity piles = piles();
        row(piles, "100001001").performClick();
        TestHelper.next(piles, LoginActivity.class);
    }
}
