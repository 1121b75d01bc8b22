/*
 * Robolectric test of the me tab. It opens the fourth bottom tab, checks the header, then taps
 * each row and checks which activity that tap started. Logged out, every row must start
 * LoginActivity. After TestHelper.login and a pause and resume, the header shows the user, and
 * each row starts its own screen.
 */
package com.prirotia.client.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.ui.me.bill.activity.BillActivity;
import com.prirotia.client.ui.me.bill.activity.CouponActivity;
import com.prirotia.client.ui.me.feedback.FeedBackActivity;
import com.prirotia.client.ui.me.helper.RechargeHelperActivity;
import com.prirotia.client.ui.me.info.activity.InfoActivity;
import com.prirotia.client.ui.me.recharge.activity.RechargeBillActivity;
import com.prirotia.client.ui.me.setting.activity.SettingActivity;
import com.prirotia.client.ui.me.wallet.activity.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J28: the me tab's header, and every row behind the login check. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /**
     * ROWS and SCREENS are parallel arrays: the row at index i must open the screen at index i.
     * Adding a row to one array needs its partner at the same index in the other.
     */
    private static final int[] ROWS = {R.id.ll_user_info, R.id.ll_recharge_record, R.id.ll_wallet, R.id.ll_bill,
            R.id.ll_coupon, R.id.ll_help, R.id.ll_feed_back, R.id.ll_setting};
    private static final Class<?>[] SCREENS = {InfoActivity.class, RechargeBillActivity.class, WalletActivity.class,
            BillActivity.class, CouponActivity.class, RechargeHelperActivity.class, FeedBackActivity.class, SettingActivity.class};

    private static void assertRowsOpen(Activity main, Class<?>... screens) {
        // Clearing earlier starts ensures each getNextStartedActivity returns the activity started
        // by this row's tap.
        shadowOf(main).clearNextStartedActivities();
        for (int i = 0; i < ROWS.length; i++) {
            main.findViewById(ROWS[i]).performClick();
            // If only one screen is given, every row must open it; otherwise the screen at the
            // row's index is expected.
            Class<?> screen = screens.length == 1 ? screens[0] : screens[i];
            assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void loggedOutRowsAskForLoginAndLoggedInRowsOpenTheirScreens() {
        TestHelper.launch();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation_bar_item_container);
        // Child 3 of the bottom bar's item container is the me tab.
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.findViewById(R.id.tv_user_name);
        TextView label = main.findViewById(R.id.tv_label);
        assertEquals("登录/注册", name.getText().toString());
        assertRowsOpen(main, LoginActivity.class);

        TestHelper.login();
        // The header is checked only after a pause and resume, which gives the tab its chance to
        // pick up the new login.
        controller.pause().resume();
        assertEquals("张三", name.getText().toString());
        assertEquals("点击查看或者编辑个人信息", label.getText().toString());
        assertRowsOpen(main, SCREENS);
    }
}
