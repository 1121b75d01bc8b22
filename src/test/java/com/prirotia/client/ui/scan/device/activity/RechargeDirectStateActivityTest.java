/*
 * Drives the direct-current live charge screen through Robolectric for pile PILE. Each test logs
 * in, gets a charge running there, opens the screen into controller and ends with stop(). stop()
 * presses stop and checks that the bill screen is started for the same pile. The first test
 * reaches the screen through the start screen's own intent and checks the gauge texts. The second
 * starts the charge by request and settles it before stop is pressed. The @After method destroys
 * whatever controller holds and closes the charge, so every test must assign controller first.
 */
package com.prirotia.client.ui.scan.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J24: the live DC screen shows the battery on its gauge and stops the charge for the bill. */
@RunWith(RobolectricTestRunner.class)
public class RechargeDirectStateActivityTest {

    private static final String PILE = "300010001";

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<RechargeDirectStateActivity> controller;

    @After
    public void closeScreenAndCharge() {
        // Closing the charge keeps the pile free for the next test; the answer is not checked,
        // since in the second test the charge is already settled.
        controller.destroy();
        TestHelper.call(RequestDataUtils.requestForCloseChargeFee(PreferencesUtils.getString(context, "appKey"), TestHelper.DEMO_PHONE, PILE));
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    /** Stops the charge on the screen, which opens the bill. */
    private void stop() {
        RechargeDirectStateActivity live = controller.get();
        live.findViewById(R.id.bt_stop).performClick();
        // The started-activity queue is read only after the screen is finishing, so the stop has
        // been handled before the bill intent is checked.
        TestHelper.await(live::isFinishing);
        Intent bill = shadowOf(live).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(PILE, bill.getStringExtra("chargePileCode"));
    }

    @Test
    public void liveChargeShowsTheBatteryAndStopsForTheBill() {
        TestHelper.login();
        StartRechargeActivity start = StartRechargeActivityTest.startOn(PILE);
        TestHelper.await(start::isFinishing);

        // Building from the intent the start screen launched gives this screen the same extras the
        // app passes it.
        controller = Robolectric.buildActivity(RechargeDirectStateActivity.class, shadowOf(start).getNextStartedActivity()).setup();
        // The station name marks that the charge data has loaded; the checks below read the texts
        // only after that. For example, 已充12.34度 matches the pattern and 已充12.3度 does not.
        TestHelper.await(() -> text(R.id.tv_name).equals("陆家嘴充电站"));
        assertEquals("400.00", text(R.id.tv_volt));
        assertTrue(text(R.id.tv_power).matches("\\d+%"));
        assertTrue(text(R.id.tv_current_label).matches("已充\\d+\\.\\d\\d度"));
        assertTrue(text(R.id.tv_charge_left_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        stop();
    }

    @Test
    public void aChargeSettledElsewhereStillOpensItsBill() {
        TestHelper.login();
        String appKey = PreferencesUtils.getString(context, "appKey");
        TestHelper.call(RequestDataUtils.requestForStartCDZCharge(appKey, TestHelper.DEMO_PHONE, PILE, "1", "0"));
        Intent intent = new Intent(context, RechargeDirectStateActivity.class).putExtra("chargePileCode", PILE);
        controller = Robolectric.buildActivity(RechargeDirectStateActivity.class, intent).setup();
        // The charge is settled on the server while the screen is open, and stop must still lead
        // to its bill.
        TestHelper.call(RequestDataUtils.requestForCloseChargeFee(appKey, TestHelper.DEMO_PHONE, PILE));
        stop();
    }
}
