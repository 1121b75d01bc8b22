/*
 * Opens the main screen's third tab and taps each message row, checking which screen the row
 * starts and, when logged in, that the started screen's list shows a known message. messageTab
 * must run before tap, because it builds main, lets the tab switch finish and clears the Intents
 * started so far. A logged-out run expects the login screen instead.
 */
package com.prirotia.client.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.ui.message.activity.CommentListActivity;
import com.prirotia.client.ui.message.activity.FeedBackListActivity;
import com.prirotia.client.ui.message.activity.SystenMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J26: the message tab opens its three lists: system messages, comment replies, feedback replies. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    private MainActivity main;

    private void messageTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.bottom_navigation_bar_item_container);
        // Child 2 of the bottom bar is the message tab, and idling lets the fragment switch finish
        // before its rows are looked up.
        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
    }

    /** Taps the row of the message tab; gives the screen it opens. */
    private Intent tap(int row) {
        main.findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachListShowsItsMessages() {
        TestHelper.login();
        messageTab();
        // The text as shown: HTML tags and the fixed prefix / suffix cut.
        Object[][] lists = {
                {R.id.ll_system_message, SystenMessageActivity.class, "新用户首充满100元送10元，"},
                {R.id.ll_comment, CommentListActivity.class, "B区那台交流桩一般都空着。"},
                {R.id.ll_feed_back, FeedBackListActivity.class, "B区交流桩已修复，欢迎再次使用。"}};
        for (Object[] list : lists) {
            Intent intent = tap((Integer) list[0]);
            Class<? extends Activity> screen = (Class<? extends Activity>) list[1];
            assertEquals(screen.getName(), intent.getComponent().getClassName());
            // The recorded Intent is used to build the screen, because Robolectric records starts
            // without running them.
            RecyclerView rows = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.recyclerView);
            // The text appears only after the list's request returns, so the test waits instead of
            // asserting at once.
            TestHelper.await(() -> TestHelper.findText(rows, (String) list[2]) != null);
        }
    }

    @Test
    public void loggedOutUserLogsInFirst() {
        TestHelper.launch();
        messageTab();
        assertEquals(LoginActivity.class.getName(), tap(R.id.ll_comment).getComponent().getClassName());
    }
}
