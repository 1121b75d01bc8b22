/*
 * Covers the start screen of a pile: its details, the choice to charge until full, and the start
 * button. The live-screen tests also call chosen and startOn and read the live screen's intent
 * from the returned start screen. The first test starts one AC and one DC pile and checks that
 * each opens its own live screen with its pile code. The second stops the start screen while the
 * start is under way. The third signs up a new account and checks that starting is refused without
 * money and without a choice. Charges started are closed in finally.
 */
package com.prirotia.client.ui.scan.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.ui.me.wallet.activity.RechargeActivity;
import com.prirotia.client.utils.AppMD5Util;
import com.prirotia.client.utils.PreferencesUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J22: the pile's details, then starting a charge opens the live screen of its kind. */
@RunWith(RobolectricTestRunner.class)
public class StartRechargeActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the start screen of the pile, waits for its details and chooses "until full". */
    static ActivityController<StartRechargeActivity> chosen(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartRechargeActivity.class).putExtra("chargePileCode", code);
        ActivityController<StartRechargeActivity> start = Robolectric.buildActivity(StartRechargeActivity.class, intent).setup();
        TextView shown = start.get().findViewById(R.id.tv_code);
        // The code shown in tv_code marks that the pile's details have loaded.
        TestHelper.await(() -> code.equals(shown.getText().toString()));
        // Clearing the queue means the next started activity a caller reads is one started after
        // this point.
        shadowOf(start.get()).clearNextStartedActivities();
        start.get().findViewById(R.id.switch_view).performClick();
        return start;
    }

    /** As chosen, then starts the charge. */
    static StartRechargeActivity startOn(String code) {
        StartRechargeActivity start = chosen(code).get();
        start.findViewById(R.id.bt_start).performClick();
        return start;
    }

    @Test
    public void startingOpensTheLiveScreenOfThePilesKind() {
        TestHelper.login();
        String appKey = PreferencesUtils.getString(context, "appKey");
        // Each row holds a pile code, the type label the screen must show, and the live screen
        // class it must open.
        String[][] piles = {{"300010002", "交流电桩", RechargeStateActivity.class.getName()},
                {"300010001", "直流电桩", RechargeDirectStateActivity.class.getName()}};
        for (String[] pile : piles) {
            StartRechargeActivity start = startOn(pile[0]);
            try {
                TestHelper.await(start::isFinishing);
                assertEquals(pile[1], ((TextView) start.findViewById(R.id.tv_type)).getText().toString());
                assertEquals("陆家嘴充电站", ((TextView) start.findViewById(R.id.tv_name)).getText().toString());
                Intent live = shadowOf(start).getNextStartedActivity();
                assertEquals(pile[2], live.getComponent().getClassName());
                assertEquals(pile[0], live.getStringExtra("chargePileCode"));
            } finally {
                // Closed for each pile in finally, so a failed row still frees its pile for the
                // next row and for later tests.
                TestHelper.call(RequestDataUtils.requestForCloseChargeFee(appKey, TestHelper.DEMO_PHONE, pile[0]));
            }
        }
    }

    @Test
    public void theLiveScreenOpensThoughTheUserSwitchedAwayMeanwhile() {
        TestHelper.login();
        ActivityController<StartRechargeActivity> start = chosen("300010002");
        try {
            // The click and the pause and stop go together through TestHelper.slow; the start
            // screen must still finish and open the AC live screen even though it was stopped
            // meanwhile.
            TestHelper.slow(() -> start.get().findViewById(R.id.bt_start).performClick(), () -> start.pause().stop());
            TestHelper.await(start.get()::isFinishing);
            assertEquals(RechargeStateActivity.class.getName(), shadowOf(start.get()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            String appKey = PreferencesUtils.getString(context, "appKey");
            TestHelper.call(RequestDataUtils.requestForCloseChargeFee(appKey, TestHelper.DEMO_PHONE, "300010002"));
        }
    }

    @Test
    public void noChoiceOrTooLittleMoneyStartsNothing() {
        // This test starts with TestHelper.launch rather than login. It signs up phone 13900000031
        // with the auth code read from TestHelper.server, then stores the phone in preferences.
        TestHelper.launch();
        String appKey = PreferencesUtils.getString(context, "appKey");
        String phone = "13900000031";
        TestHelper.call(RequestDataUtils.requestForSendAuthCode(appKey, phone));
        TestHelper.call(RequestDataUtils.requestForValidateAuthCode(appKey, phone, TestHelper.server.authCode(phone)));
        assertEquals("200", TestHelper.call(RequestDataUtils.requestForRegister(appKey, phone, "1", AppMD5Util.getMD5("abc12345"))).getCode());
        PreferencesUtils.putString(context, "phone", phone);

        StartRechargeActivity start = startOn("300011001");
        TestHelper.await(() -> "余额不足，请先充值".equals(TestHelper.message()));
        // After the balance message, 1.6 s of main-looper time lets the screen open the wallet's
        // RechargeActivity, while the start screen stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(RechargeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertFalse(start.isFinishing());

        // A second click on the switch undoes the choice startOn made, so start is refused at once
        // with the choose-first message, with no wait needed.
        start.findViewById(R.id.switch_view).performClick();
        start.findViewById(R.id.bt_start).performClick();
        assertEquals("请选择是否充满", TestHelper.message());
    }
}
