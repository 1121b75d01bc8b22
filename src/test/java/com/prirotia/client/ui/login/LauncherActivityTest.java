/*
 * Tests the start screen: it stores an app key from the server, and one second of main-looper time
 * later it starts MainActivity and finishes. The second test holds the key request back with
 * TestHelper.slow while the screen is paused and stopped, then checks that once the screen is
 * resumed it still moves on.
 */
package com.prirotia.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.login.activity.LauncherActivity;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.utils.PreferencesUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J1: the start screen gets the app key, then opens the main screen after a second. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void storesTheAppKeyThenOpensMain() {
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        TestHelper.await(() -> PreferencesUtils.getString(activity, "appKey") != null);
        // Moves the looper clock on one second, so the delayed hand-over runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goesOnWhenTheUserComesBackFromElsewhere() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class);
        // The key request stays held until pause and stop have run, so its reply arrives while the
        // screen is stopped.
        TestHelper.slow(launcher::setup, () -> launcher.pause().stop());
        TestHelper.await(() -> PreferencesUtils.getString(launcher.get(), "appKey") != null);
        // The one-second wait comes only after restart and resume; the hand-over is expected from
        // here.
        launcher.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(MainActivity.class.getName(), shadowOf(launcher.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
