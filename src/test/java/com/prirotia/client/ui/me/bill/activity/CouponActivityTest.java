/*
 * Drives the coupon list under Robolectric end to end. After logging in, it finds each tab's
 * fragment view and waits for the rows to load, then switches to the second tab. It then taps an
 * unused coupon and follows the started intent into MyCouponActivity. The detail's use button is
 * pressed, and once the main looper has run past the success message, the detail must be finishing
 * and the list behind must show the coupon on the other tab. The page and row helpers return null
 * when nothing matches, which the waits and assertNull rely on.
 */
package com.prirotia.client.ui.me.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.me.bill.fragment.UnUseFragment;
import com.prirotia.client.ui.me.bill.fragment.UnavailableFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J34: my coupons in the unused and expired tabs; a coupon's detail, and using it. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    /**
     * Scans the fragments held by the activity's support manager and returns the view of the first
     * one of the given class. Returns null when none is attached, so it must be called after
     * setup() has created the pager's fragments.
     */
    private static View page(CouponActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    /** The tappable row (ll_item_coupon) whose title is the coupon's name, or null. */
    private static View row(View page, String name) {
        View title = TestHelper.findText(page, name);
        // Climbs exactly two parents from the title text, so it depends on the title sitting two
        // levels below the row item; a layout change there makes clicks and nested lookups hit the
        // wrong view.
        return title == null ? null : (View) title.getParent().getParent();
    }

    @Test
    public void tabsListMyCouponsAndAnOpenedOneIsUsed() {
        TestHelper.login();
        ActivityController<CouponActivity> controller = Robolectric.buildActivity(CouponActivity.class).setup();
        CouponActivity activity = controller.get();
        View unused = page(activity, UnUseFragment.class);
        View expired = page(activity, UnavailableFragment.class);
        // Both tabs fill from the network on their own, so the test waits until each shows its
        // coupon before checking either.
        TestHelper.await(() -> row(unused, "洗车八五折券") != null && row(expired, "停车减免券") != null);
        assertNotNull(TestHelper.findText(row(unused, "洗车八五折券"), "8.5"));
        // The expired coupon must appear only on the second tab, not mixed into the unused list.
        assertNull(row(unused, "停车减免券"));

        // Tapping the tab labelled 已失效 must move the pager to index 1.
        TestHelper.findText(activity.findViewById(R.id.tab_layout), "已失效").performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertNotNull(TestHelper.findText(row(expired, "停车减免券"), "已过期"));

        // Cleared so the intent read after the click is the one the row started, not anything
        // queued during setup.
        shadowOf(activity).clearNextStartedActivities();
        row(unused, "洗车八五折券").performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("couponId"));
        // The list is only paused and stopped, not destroyed, so the same fragment views are
        // checked again at the end.
        controller.pause().stop();
        MyCouponActivity detail = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
        View button = detail.findViewById(R.id.bt_use);
        // The detail fills in from a request, so the test waits for its text before judging the
        // button's visibility.
        TestHelper.await(() -> TestHelper.findText(detail.getWindow().getDecorView(), "车爽洗车") != null);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        TestHelper.await(() -> "使用成功".equals(TestHelper.message()));
        // Advances the main looper by 2.1 s so work posted after the success message with a delay
        // up to that runs; by then the detail must be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(detail.isFinishing());
        // The list behind reloads: the coupon has moved to the expired tab.
        TestHelper.await(() -> row(expired, "洗车八五折券") != null && row(unused, "洗车八五折券") == null);
    }
}
