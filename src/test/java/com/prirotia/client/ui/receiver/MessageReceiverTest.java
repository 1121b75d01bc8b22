/*
 * Checks push setup and delivery through the captured logs. Building the main screen after login
 * must log the account's registration and the receiver's success message. Two broadcasts addressed
 * to the app, a push with custom content and a feedback event, must then be logged by the receiver
 * and lead to an update-list broadcast. The logged helper scans one tag's log items for a
 * substring.
 */
package com.prirotia.client.ui.receiver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** J27: the main screen registers the phone for push; the receiver takes the registration and the pushes. */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void phoneIsRegisteredAndPushesAreReceived() {
        TestHelper.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Runs posted main-thread work so that registration has been logged before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("XGPushManager", "registered account " + TestHelper.DEMO_PHONE));
        assertTrue(logged(MessageReceiver.LogTag, "注册成功"));

        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the broadcast to this app's receivers.
        app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").setPackage(app.getPackageName())
                .putExtra("title", "通知").putExtra("content", "充电已完成").putExtra("custom_content", "{\"key\":\"order\"}"));
        app.sendBroadcast(new Intent("com.tencent.android.tpush.action.FEEDBACK").setPackage(app.getPackageName())
                .putExtra("type", "showed"));
        shadowOf(Looper.getMainLooper()).idle();
        // The value of key in the custom_content JSON, order, must show up in the log.
        assertTrue(logged(MessageReceiver.LogTag, "get custom value:order"));
        assertTrue(logged(MessageReceiver.LogTag, "充电已完成"));
        boolean told = false;
        // Any broadcast the app sent with the update-list action counts, and told ORs the matches
        // together.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            told |= "com.qq.xgdemo.activity.UPDATE_LISTVIEW".equals(sent.getAction());
        }
        assertTrue(told);
    }
}
