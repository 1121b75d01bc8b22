/*
 * Checks the charge tab's icon. chargeTab builds the main screen, switches to the tab, waits until
 * the stored rechargeState equals the expected state, then clears started Intents so tapped
 * reports only the icon's start. Logged out, the icon leads to login. With state 0 it shows the
 * scan icon and opens the scanner. While a pile is charging, it shows the charging icon and opens
 * the live screen that matches the state.
 */
package com.prirotia.client.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.ui.scan.device.activity.RechargeDirectStateActivity;
import com.prirotia.client.ui.scan.device.activity.RechargeStateActivity;
import com.prirotia.client.ui.scan.qrscan.WeChatCaptureActivity;
import com.prirotia.client.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J19: the charge tab asks whether a charge runs; its icon leads to login, the live screen or the scanner. */
@RunWith(RobolectricTestRunner.class)
public class ScanFragmentTest {

    private MainActivity main;

    /** Opens the main screen on the charge tab, as a user does, and waits for the server's answer. */
    private ImageView chargeTab(int state) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation_bar_item_container);
        // Child 1 of the bottom bar is the charge tab.
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waiting until the stored state matches means the tab has taken the server's answer, not
        // a value left from before.
        TestHelper.await(() -> PreferencesUtils.getInt(main, "rechargeState") == state);
        shadowOf(main).clearNextStartedActivities();
        return main.findViewById(R.id.iv_scan);
    }

    private String tapped(ImageView scan) {
        scan.performClick();
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private int icon(ImageView scan) {
        return shadowOf(scan.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void idleUserScans() {
        TestHelper.login();
        // Left from a charge that has ended since: the server's answer replaces it.
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "rechargeState", 1);
        ImageView scan = chargeTab(0);
        assertEquals(R.mipmap.icon_scan, icon(scan));
        assertEquals(WeChatCaptureActivity.class.getName(), tapped(scan));
    }

    @Test
    public void loggedOutUserLogsInAndChargingUserSeesTheLiveScreen() {
        TestHelper.launch();
        // Logged out, the state waited on is 0, and the icon still leads to login.
        assertEquals(LoginActivity.class.getName(), tapped(chargeTab(0)));

        TestHelper.login();
        String appKey = PreferencesUtils.getString(main, "appKey");
        // Each entry gives a pile code, the state expected while it charges, and the screen the
        // icon must then open.
        String[][] piles = {{"300010002", "1", RechargeStateActivity.class.getName()},
                {"300010001", "2", RechargeDirectStateActivity.class.getName()}};
        for (String[] pile : piles) {
            // The start request for the pile must answer code 200 before the tab is opened.
            assertEquals("200", TestHelper.call(RequestDataUtils.requestForStartCDZCharge(appKey, TestHelper.DEMO_PHONE, pile[0], "1", "0")).getCode());
            try {
                ImageView scan = chargeTab(Integer.parseInt(pile[1]));
                assertEquals(R.mipmap.icon_rechargeing, icon(scan));
                assertEquals(pile[0], PreferencesUtils.getString(main, "chargePileCode"));
                assertEquals(pile[2], tapped(scan));
            } finally {
                // The charge is closed in finally so the next pile, and later tests, start from an
                // idle account.
                TestHelper.call(RequestDataUtils.requestForCloseChargeFee(appKey, TestHelper.DEMO_PHONE, pile[0]));
            }
        }
    }
}
