/*
 * Checks the coupon detail screen for three seeded coupons. Each is opened by id with an isAble
 * flag, and the open helper waits until the name field is filled, so every later assertion sees
 * loaded data. One test compares the price, unit labels and hidden controls for a voucher and for
 * a used coupon. The other walks the call button through the permission flow: the request, the
 * settings redirect after refusal, and the dial intent once granted. It then taps the link row.
 * Both tests start from TestHelper.launch() rather than a login.
 */
package com.prirotia.client.ui.me.bill.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J34: what a coupon's detail shows and offers, by its type, status and name. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {

    /**
     * isAble travels as a boolean extra; the detail loads asynchronously, so open returns only
     * once tv_name holds any text.
     */
    private static MyCouponActivity open(String couponId, boolean isAble) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCouponActivity.class)
                .putExtra("couponId", couponId).putExtra("isAble", isAble);
        MyCouponActivity activity = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_name);
        TestHelper.await(() -> name.length() > 0);
        return activity;
    }

    /**
     * Returns the raw visibility constant, so the assertions compare against VISIBLE or GONE, not
     * INVISIBLE.
     */
    private static int shown(MyCouponActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void priceByTypeAndNoUseForUsedCouponOrChargingVoucher() {
        TestHelper.launch();
        // Coupon 1, opened as usable, shows its price as a money amount with the money label and
        // no discount text, yet still hides bt_use and the link row.
        MyCouponActivity voucher = open("1", true);
        assertEquals("10", ((TextView) voucher.findViewById(R.id.tv_price_content)).getText().toString());
        assertEquals(View.VISIBLE, shown(voucher, R.id.tv_money_label));
        assertEquals(View.GONE, shown(voucher, R.id.tv_discount));
        assertEquals(View.GONE, shown(voucher, R.id.bt_use));
        assertEquals(View.GONE, shown(voucher, R.id.ll_link));

        // Coupon 3, opened with isAble false, shows its price as a discount instead: the money
        // label is hidden, tv_discount is shown, and again there is no use button.
        MyCouponActivity used = open("3", false);
        assertEquals("9", ((TextView) used.findViewById(R.id.tv_price_content)).getText().toString());
        assertEquals(View.GONE, shown(used, R.id.tv_money_label));
        assertEquals(View.VISIBLE, shown(used, R.id.tv_discount));
        assertEquals(View.GONE, shown(used, R.id.bt_use));
    }

    @Test
    public void explainsCallsAfterPermissionAndOpensTheLink() {
        TestHelper.launch();
        MyCouponActivity activity = open("2", true);
        View root = activity.getWindow().getDecorView();
        assertNotNull(TestHelper.findText(root, "不与其他优惠同享"));
        // Cleared after loading so each getNextStartedActivity below sees only what the call and
        // link taps start.
        shadowOf(activity).clearNextStartedActivities();

        activity.findViewById(R.id.ll_call).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt, and no call
        // Nothing else was started by the first tap: no call intent goes out before the permission
        // is granted.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Denied with "never ask again" (no rationale to show): the next tap leads to the app's settings.
        activity.findViewById(R.id.ll_call).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Once the app holds CALL_PHONE, the same tap starts ACTION_CALL right away with the
        // coupon's number.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.ll_call).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0755-00000000", call.getDataString());

        activity.findViewById(R.id.ll_link).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        // The link row opens the coupon's page with ACTION_VIEW, at a URL ending in the coupon id
        // 2.
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://app-host.example/coupon/2", link.getDataString());
    }
}
