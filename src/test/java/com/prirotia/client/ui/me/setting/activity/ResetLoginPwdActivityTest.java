/*
 * Drives the password-change screen through Robolectric. Each submit call builds a new screen,
 * types the old and new passwords, taps the update button and returns the message that replaces
 * the 正在修改 progress text. The first test changes the demo account's password and then changes it
 * back, so the shared demo password is unchanged when it ends. The second test feeds blank,
 * all-digit and wrong-old input and checks that the screen stays open.
 */
package com.prirotia.client.ui.me.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.EditText;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J35: change the log-in password from the settings. */
@RunWith(RobolectricTestRunner.class)
public class ResetLoginPwdActivityTest {

    /**
     * Holds the screen built by the latest submit call so a test can inspect it after the call
     * returns; each submit replaces it.
     */
    private ResetLoginPwdActivity activity;

    /** Types both passwords on a new screen, taps 修改, and returns the message shown after it. */
    private String submit(String oldPwd, String newPwd) {
        activity = Robolectric.buildActivity(ResetLoginPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_old_pwd)).setText(oldPwd);
        ((EditText) activity.findViewById(R.id.et_new_pwd)).setText(newPwd);
        // The dialog showing before the tap is kept so the wait ends only once a new dialog is up
        // and its text is no longer 正在修改; a message left from an earlier submit cannot end the
        // wait.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.bt_update).performClick();
        TestHelper.await(() -> ShadowDialog.getLatestDialog() != before && !"正在修改".equals(TestHelper.message()));
        return TestHelper.message();
    }

    @Test
    public void changesThePasswordThenChangesItBack() {
        TestHelper.login();
        assertEquals("修改成功!", submit(TestHelper.DEMO_PASSWORD, "xyz67890"));
        // Runs main-thread work posted up to 2.1 seconds ahead, after which a successful change
        // must have left the screen finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(activity.isFinishing());
        // The server now knows the new password as the old one.
        assertEquals("修改成功!", submit("xyz67890", TestHelper.DEMO_PASSWORD));

        EditText newPwd = activity.findViewById(R.id.et_new_pwd);
        // The eye button beside the new password switches that field to visible text.
        activity.findViewById(R.id.ib_show_new).performClick();
        assertTrue(newPwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    @Test
    public void blankOrWeakInputIsRefusedAndAWrongOldPasswordReported() {
        TestHelper.login();
        assertEquals("请输入原密码", submit("", "xyz67890"));
        assertEquals("请输入新密码", submit(TestHelper.DEMO_PASSWORD, ""));
        assertEquals("密码为6-16位字母和数字，不能全是数字", submit(TestHelper.DEMO_PASSWORD, "12345678"));
        assertEquals("原密码错误", submit("wrong123", "xyz67890"));
        // The same wait as after a success, yet a failed change must leave the screen open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(activity.isFinishing());
    }
}
