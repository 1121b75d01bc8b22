/*
 * Checks the settings screen: its version, WeChat-binding and cache-size rows, the clear-cache
 * row, the screens its rows start, and the two-step log-out. Preferences written before the screen
 * is built decide what the binding row shows. The tap helper returns whatever Intent the tap
 * started, which lets a test check both a started screen and a tap that starts nothing.
 */
package com.prirotia.client.ui.me.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.ui.me.helper.AboutUsActivity;
import com.prirotia.client.utils.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J35: settings: version, WeChat binding, cache, the rows it opens, and log-out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clears earlier started Intents first, so the returned Intent, or null, comes from this tap
     * alone.
     */
    private static Intent tap(Activity activity, int id) {
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsVersionWeChatCacheAndOpensItsRows() throws Exception {
        TestHelper.login();
        // Writes a 2048-byte file into the app's cache directory so the size row has a known
        // total: 2048 / 1024 shows as 2.00KB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0", text(activity, R.id.tv_version_name));
        assertEquals("未绑定", text(activity, R.id.tv_we_chat));
        assertEquals("2.00KB", text(activity, R.id.tv_cache));
        // Clearing deletes the file, and the row drops to 0K at once.
        activity.findViewById(R.id.ll_clear_cache).performClick();
        assertEquals("0K", text(activity, R.id.tv_cache));
        assertFalse(cached.exists());

        assertEquals(ResetLoginPwdActivity.class.getName(), tap(activity, R.id.ll_update_pwd).getComponent().getClassName());
        assertEquals(UserAgreementActivity.class.getName(), tap(activity, R.id.ll_user_agreement).getComponent().getClassName());
        // The About row's Intent is used to build the screen it names, because Robolectric records
        // a start without running it; that screen must show 关于我们.
        Intent about = tap(activity, R.id.ll_about);
        Activity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertNotNull(TestHelper.findText(aboutUs.getWindow().getDecorView(), "关于我们"));
    }

    @Test
    public void boundWeChatShowsItsName() {
        // With the flag set, the row shows the stored name instead of 未绑定.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "isBindWeChat", true);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "we_chat_name", "小明");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("小明", text(activity, R.id.tv_we_chat));
    }

    @Test
    public void logOutAsksThenHandsTheExitFlagToTheRunningMainScreen() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The exit button only opens a confirmation dialog, so no Intent is started and the result
        // is null.
        assertNull(tap(activity, R.id.bt_exit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(TestHelper.findText(dialog.getWindow().getDecorView(), "确定要退出登录吗？"));
        // Cancel closes the dialog and keeps settings open.
        TestHelper.findText(dialog.getWindow().getDecorView(), "取消").performClick();
        assertFalse(dialog.isShowing() || activity.isFinishing());

        activity.findViewById(R.id.bt_exit).performClick();
        // Confirming starts the main screen with the exit flag and finishes settings.
        TestHelper.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra(MainActivity.TAG_EXIT, false));
        assertTrue(activity.isFinishing());
        // Only the main screen that is already running reads the flag (in onNewIntent).
        ActivityInfo main = activity.getPackageManager().getActivityInfo(new ComponentName(activity, MainActivity.class), 0);
        // With singleTask, a start reaches the running main screen as a new Intent rather than
        // creating a second instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.launchMode);
    }
}
