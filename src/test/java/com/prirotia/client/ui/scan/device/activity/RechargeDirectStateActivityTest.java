package com.prirotia.client.ui.scan.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.utils.PreferencesUtils;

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

    private ActivityController<RechargeDirectStateActivity> controller;

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    private RechargeDirectStateActivity open(Intent intent) {
        controller = Robolectric.buildActivity(RechargeDirectStateActivity.class, intent).setup();
        return controller.get();
    }

    /** Stops the charge on the screen; gives the bill screen it opens. */
    private Intent stop(RechargeDirectStateActivity live) {
        live.findViewById(R.id.bt_stop).performClick();
        TestHelper.await(live::isFinishing);
        controller.destroy();
        Intent bill = shadowOf(live).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(PILE, bill.getStringExtra("chargePileCode"));
        return bill;
    }

    @Test
    public void liveChargeShowsTheBatteryAndStopsForTheBill() {
        TestHelper.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartRechargeActivity.class).putExtra("chargePileCode", PILE);
        StartRechargeActivity start = Robolectric.buildActivity(StartRechargeActivity.class, intent).setup().get();
        TestHelper.await(() -> PILE.equals(((TextView) start.findViewById(R.id.tv_code)).getText().toString()));
        start.findViewById(R.id.switch_view).performClick();
        start.findViewById(R.id.bt_start).performClick();
        TestHelper.await(start::isFinishing);

        RechargeDirectStateActivity live = open(shadowOf(start).getNextStartedActivity());
        TestHelper.await(() -> text(R.id.tv_name).equals("陆家嘴充电站"));
        assertEquals("400.00", text(R.id.tv_volt));
        assertTrue(text(R.id.tv_power).matches("\\d+%"));
        assertTrue(text(R.id.tv_current_label).matches("已充\\d+\\.\\d\\d度"));
        assertTrue(text(R.id.tv_charge_left_time).matches("\\d\\d:\\d\\d:\\d\\d"));
        stop(live);
        assertEquals(0, PreferencesUtils.getInt(live, "rechargeState"));
    }

    @Test
    public void aChargeSettledElsewhereStillOpensItsBill() {
        TestHelper.login();
        String appKey = PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "appKey");
        TestHelper.call(RequestDataUtils.requestForStartCDZCharge(appKey, TestHelper.DEMO_PHONE, PILE, "1", "0"));
        RechargeDirectStateActivity live = open(new Intent(RuntimeEnvironment.getApplication(), RechargeDirectStateActivity.class).putExtra("chargePileCode", PILE));
        TestHelper.call(RequestDataUtils.requestForCloseChargeFee(appKey, TestHelper.DEMO_PHONE, PILE));
        stop(live);
    }
}
