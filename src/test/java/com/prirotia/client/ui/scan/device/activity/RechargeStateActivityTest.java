/*
 * Drives the alternating-current live charge screen, RechargeStateActivity. The first test starts
 * a charge through StartRechargeActivityTest.startOn and opens the screen with the intent the
 * start screen launched. It then checks that the time-on-charge clock matches the phone's clock
 * since the stored start_time, stops the charge and expects the bill screen. The second opens the
 * screen for a pile with no charge and checks both messages. It also checks that the dialog closes
 * on its own and that the screen stays open. Each test destroys its controller in finally, and the
 * first also closes the charge.
 */
package com.prirotia.client.ui.scan.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.utils.DateUtil;
import com.prirotia.client.utils.PreferencesUtils;

import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J23: the live AC screen polls the charge, counts the time, and stops it for the bill. */
@RunWith(RobolectricTestRunner.class)
public class RechargeStateActivityTest {

    private ActivityController<RechargeStateActivity> controller;

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    /**
     * Gives what the clock should read millisAgo before now: the current time minus millisAgo,
     * formatted with yearMonthDayTimeFormat, is measured from startTime by
     * DateUtil.getDifferenceTime. With millisAgo 1000 it is the reading one second earlier.
     */
    private static String elapsed(String startTime, long millisAgo) {
        return DateUtil.getDifferenceTime(startTime, DateUtil.getFormatDateStr(new Date(System.currentTimeMillis() - millisAgo), DateUtil.yearMonthDayTimeFormat));
    }

    @Test
    public void liveChargeIsShownAndStopsForTheBill() {
        TestHelper.login();
        StartRechargeActivity start = StartRechargeActivityTest.startOn("300011001");
        TestHelper.await(start::isFinishing);

        controller = Robolectric.buildActivity(RechargeStateActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        // The finally block runs even when an assertion fails, so the screen is destroyed and the
        // pile's charge closed for later tests.
        try {
            RechargeStateActivity live = controller.get();
            TestHelper.await(() -> text(R.id.tv_name).equals("人民广场充电站"));
            // Compared exactly: this pile's voltage, shown with two decimals.
            assertEquals("220.00", text(R.id.tv_volt));
            // The clock counts the seconds from the start on this phone (the server's minutes pass faster).
            String startTime = PreferencesUtils.getString(live, "start_time");
            // A tick taken just before a second ends is drawn just after it, so the last second counts too.
            TestHelper.await(() -> !text(R.id.tv_charge_time_long).equals("00:00:00")
                    && (text(R.id.tv_charge_time_long).equals(elapsed(startTime, 0)) || text(R.id.tv_charge_time_long).equals(elapsed(startTime, 1000))));

            live.findViewById(R.id.bt_stop).performClick();
            TestHelper.await(live::isFinishing);
            Intent bill = shadowOf(live).getNextStartedActivity();
            assertEquals(SettlementActivity.class.getName(), bill.getComponent().getClassName());
            // The bill must be for the same pile the charge ran on.
            assertEquals("300011001", bill.getStringExtra("chargePileCode"));
        } finally {
            controller.destroy();
            TestHelper.call(RequestDataUtils.requestForCloseChargeFee(PreferencesUtils.getString(start, "appKey"), TestHelper.DEMO_PHONE, "300011001"));
        }
    }

    @Test
    public void aChargeThatIsGoneIsToldAndCannotBeStopped() {
        TestHelper.login();
        // No charge is started at pile 200009001 in this test, so the screen finds no record for
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeStateActivity.class).putExtra("chargePileCode", "200009001");
        controller = Robolectric.buildActivity(RechargeStateActivity.class, intent).setup();
        try {
            RechargeStateActivity live = controller.get();
            TestHelper.await(() -> "未找到您在该电桩的充电记录".equals(TestHelper.message()));

            // Stop is still pressed, to check that it is refused while nothing is charging.
            live.findViewById(R.id.bt_stop).performClick();
            TestHelper.await(() -> "没有正在进行的充电".equals(TestHelper.message()));
            // Taken right after the message appears, so told is the dialog that shows it.
            Dialog told = ShadowDialog.getLatestDialog();
            // The message stays readable for a while, then closes; the screen stays.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(told.isShowing());
            // Still up after two seconds and gone after one more: the dialog closes between two
            // and three seconds of main-looper time after the wait above.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(told.isShowing());
            assertFalse(live.isFinishing());
        } finally {
            controller.destroy();
        }
    }
}
