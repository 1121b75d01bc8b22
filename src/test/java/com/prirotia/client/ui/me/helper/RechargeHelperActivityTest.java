/*
 * Exercises the charging help hub. The tap helper clears queued intents, clicks a view and returns
 * what it started. assertOpens checks the intent's target class, builds that screen from the
 * intent and looks for its title text. The first test follows the two guide rows and the five
 * question rows, and each question row must pass its index as the position extra. The second walks
 * the customer-service call through the permission request and the settings redirect after
 * refusal. It then checks a dialog whose 取消 only closes it and whose 拨打 starts ACTION_CALL.
 */
package com.prirotia.client.ui.me.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J38: the charging help hub, its pages and the call to customer service. */
@RunWith(RobolectricTestRunner.class)
public class RechargeHelperActivityTest {

    /**
     * Returns null when the click starts nothing, so callers that read the intent need the click
     * to start one.
     */
    private static Intent tap(Activity activity, int id) {
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Building the screen from that same intent checks that the extras it carries are enough for
     * the screen to show its title.
     */
    private static void assertOpens(Class<? extends Activity> screen, String title, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(screen, intent).setup().get();
        assertNotNull(TestHelper.findText(page.getWindow().getDecorView(), title));
    }

    @Test
    public void rowsOpenTheHelpPagesAndQuestions() {
        TestHelper.login();
        RechargeHelperActivity activity = Robolectric.buildActivity(RechargeHelperActivity.class).setup().get();
        assertOpens(RechargeOpeActivity.class, "充电操作说明", tap(activity, R.id.rl_recharge));
        assertOpens(UseRechargeActivity.class, "查看充电状态", tap(activity, R.id.rl_use_recharge));
        int[] questions = {R.id.rl_question_1, R.id.rl_question_2, R.id.rl_question_3, R.id.rl_question_4, R.id.rl_question_5};
        // Row i must send position i, from 0 for rl_question_1 to 4 for rl_question_5; the default
        // of -1 exposes a missing extra.
        for (int i = 0; i < questions.length; i++) {
            Intent intent = tap(activity, questions[i]);
            assertEquals(QuestionActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i, intent.getIntExtra("position", -1));
        }
    }

    @Test
    public void callAsksForThePermissionThenOffersTheNumber() {
        RechargeHelperActivity activity = Robolectric.buildActivity(RechargeHelperActivity.class).setup().get();
        tap(activity, R.id.tv_call_phone);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The first tap only asks for the permission; no number dialog opens before it is granted.
        assertNull(ShadowDialog.getLatestDialog());
        // Denied with "never ask again" (no rationale to show): the next tap leads to the app's settings.
        Intent settings = tap(activity, R.id.tv_call_phone);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent points at this app's own details page through a package: URI.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.tv_call_phone).performClick();
        // The number dialog comes from pending main-thread work, so the looper is idled before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestHelper.findText(dialog.getWindow().getDecorView(), "取消").performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.tv_call_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        TestHelper.findText(root, "拨打").performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled number must equal the tag set on tv_phone in the dialog, so the test reads
        // it from that tag rather than fixing it here.
        assertEquals("tel:" + root.findViewById(R.id.tv_phone).getTag(), call.getDataString());
        assertFalse(dialog.isShowing());
    }
}
