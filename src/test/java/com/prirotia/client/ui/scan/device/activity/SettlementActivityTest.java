/*
 * Checks the settlement screen for a charge at pile 300010002. The charge is started and closed by
 * direct requests before the screen opens, so the bill already exists. The first test waits for
 * loading to end, then checks cost, energy and time by pattern and both prices exactly. The second
 * stops the screen while it loads and checks the price once it comes back.
 */
package com.prirotia.client.ui.scan.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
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

/** J25: after a charge is stopped, the bill shows what it cost. */
@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {

    @Test
    public void billOfTheStoppedCharge() {
        SettlementActivity bill = Robolectric.buildActivity(SettlementActivity.class, stoppedCharge()).setup().get();
        // A GONE progress bar marks the end of loading; the texts are read only after it.
        TestHelper.await(() -> bill.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertTrue(text(bill, R.id.tv_cost).matches("本次消费\\d+\\.\\d\\d元"));
        assertTrue(text(bill, R.id.tv_power).matches("\\d+\\.\\d\\d度"));
        assertTrue(text(bill, R.id.tv_charge_time_long).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("1.10元/度", text(bill, R.id.tv_electricity_price));
        // Compared exactly: a service price of 0.80 and a member price of 0.60, separated by three
        // spaces.
        assertEquals("0.80(元/度)   会员价:0.60(元/度)", text(bill, R.id.tv_service_price));
    }

    @Test
    public void theBillIsThereWhenTheUserComesBack() {
        ActivityController<SettlementActivity> bill = Robolectric.buildActivity(SettlementActivity.class, stoppedCharge());
        // setup and the pause and stop go together through TestHelper.slow, so the screen is
        // stopped while it may still be loading; the wait after it holds until loading has ended.
        TestHelper.slow(bill::setup, () -> bill.pause().stop());
        TestHelper.await(() -> bill.get().findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // Back in the foreground, the loaded price must still be shown.
        bill.restart().resume();
        assertEquals("1.10元/度", text(bill.get(), R.id.tv_electricity_price));
    }

    /** Logs in, charges at a pile and stops; gives the bill screen's intent for that pile. */
    private static Intent stoppedCharge() {
        TestHelper.login();
        Context context = RuntimeEnvironment.getApplication();
        String appKey = PreferencesUtils.getString(context, "appKey");
        TestHelper.call(RequestDataUtils.requestForStartCDZCharge(appKey, TestHelper.DEMO_PHONE, "300010002", "1", "0"));
        TestHelper.call(RequestDataUtils.requestForCloseChargeFee(appKey, TestHelper.DEMO_PHONE, "300010002"));

        return new Intent(context, SettlementActivity.class).putExtra("chargePileCode", "300010002");
    }

    private static String text(SettlementActivity bill, int id) {
        return ((TextView) bill.findViewById(id)).getText().toString();
    }
}
