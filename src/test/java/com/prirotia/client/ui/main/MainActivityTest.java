/*
 * Drives the main screen under Robolectric and checks its four bottom tabs, the message badge, the
 * exit dialog raised by the Back key and the exit intent that logs the user out. Most tests build
 * MainActivity through an ActivityController. After each tab click or recreation they idle the
 * main looper, so posted work such as fragment transactions runs before the visible fragment is
 * read. The helper shown() is the shared probe for which tab is on screen: it returns the first
 * fragment in the support fragment manager that reports isVisible(), or null when none does.
 */
package com.prirotia.client.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.login.activity.LauncherActivity;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.ui.map.MapFragment;
import com.prirotia.client.ui.me.MeFragment;
import com.prirotia.client.ui.message.MessageFragment;
import com.prirotia.client.ui.scan.ScanFragment;
import com.prirotia.client.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J2: the main screen's four tabs, the red mark, Back and log-out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Returns the first visible fragment in manager order, so a second visible fragment goes
     * unnoticed; the recreation test counts visible fragments itself for that reason. It returns
     * null when none is visible, and a caller's getClass() on that result would then throw.
     */
    private Fragment shown(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs any posted work, such as pending fragment transactions,
        // before the tab bar is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tabs = activity.findViewById(R.id.bottom_navigation_bar_item_container);
        // labels and fragments are parallel arrays indexed by tab position; for example, child 2
        // must carry the third label and show MessageFragment.
        String[] labels = {"电桩", "充电", "消息", "我的"};
        Class<?>[] fragments = {MapFragment.class, ScanFragment.class, MessageFragment.class, MeFragment.class};
        assertEquals(4, tabs.getChildCount());
        // Right after setup, before any click, the map fragment must be the visible one.
        assertTrue(shown(activity) instanceof MapFragment);
        // Walking from the last tab back to the first makes every click a real change, including
        // the final click on tab 0, which must switch back from ScanFragment to MapFragment.
        for (int i = 3; i >= 0; i--) {
            assertNotNull(TestHelper.findText(tabs.getChildAt(i), labels[i]));
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fragments[i], shown(activity).getClass());
        }
    }

    @Test
    public void aRecreatedScreenShowsOneTabAtATime() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and builds a new one from its saved state;
        // controller.get() after it returns the new instance.
        controller.recreate();
        MainActivity activity = controller.get();
        ((ViewGroup) activity.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Counting every visible fragment, rather than calling shown(), catches a restored
        // fragment left showing beside the newly chosen one; exactly one may be visible.
        int visible = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            visible += fragment.isVisible() ? 1 : 0;
        }
        assertEquals(1, visible);
        assertTrue(shown(activity) instanceof MeFragment);
    }

    @Test
    public void redMarkShowsWhenThereAreMessages() {
        // As the start command does: the start screen hands on to the main screen, whose message
        // check is answered at once; the looper's clock moves with the time waited.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // TestHelper.next yields the MainActivity started by the launcher, so the badge is checked
        // on the screen reached through the normal start path.
        MainActivity activity = TestHelper.next(launcher, MainActivity.class);
        ViewGroup tabs = activity.findViewById(R.id.bottom_navigation_bar_item_container);
        // Child 2 is the messages tab, and the badge view is looked up inside that tab's own item.
        View badge = tabs.getChildAt(2).findViewById(R.id.fixed_bottom_navigation_badge);
        TestHelper.await(() -> badge.getVisibility() == View.VISIBLE);
        // Once the badge first shows, the test waits a further second and checks again, so a badge
        // that is shown and then hidden by a later update fails the test.
        long settled = System.currentTimeMillis() + 1000;
        TestHelper.await(() -> System.currentTimeMillis() > settled);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Only the messages tab may carry the badge; tabs 0, 1 and 3 must keep theirs GONE.
        for (int i : new int[] {0, 1, 3}) {
            assertEquals(View.GONE, tabs.getChildAt(i).findViewById(R.id.fixed_bottom_navigation_badge).getVisibility());
        }
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // onKeyDown is called directly with a Back down event instead of dispatching the key
        // through the window.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The exit question is expected to be the most recently created dialog, found through the
        // Robolectric dialog shadow.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        assertNotNull(TestHelper.findText(root, "确定要退出吗？"));
        // Cancel must both close the dialog and leave the activity running.
        TestHelper.findText(root, "取消").performClick();
        assertTrue(!activity.isFinishing() && !dialog.isShowing());

        // A second Back press must open a new dialog, so the latest dialog is looked up again
        // rather than reusing the closed one.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestHelper.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitIntentLogsOutAndOpensLogin() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The login values are stored after setup so that only the exit path can be what clears
        // them.
        PreferencesUtils.putString(activity, "token", "t");
        PreferencesUtils.putString(activity, "userName", "old");
        // Clearing the recorded starts drops anything launched during setup, so the next started
        // activity read below is the one the exit intent caused.
        shadowOf(activity).clearNextStartedActivities();

        // newIntent delivers the exit extra to the running activity rather than building a new
        // one.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra(MainActivity.TAG_EXIT, true));
        // The two keys end differently after exit: the token is gone and reads as null, while the
        // user name reads as an empty string.
        assertNull(PreferencesUtils.getString(activity, "token"));
        assertEquals("", PreferencesUtils.getString(activity, "userName"));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
