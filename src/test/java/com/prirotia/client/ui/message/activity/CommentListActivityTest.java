/*
 * Tests paging in the comment-reply list. Each test posts eleven replies from the demo account to
 * another user's comment, then stores that user's phone so the list loads those replies. The first
 * page holds ten rows, and reaching the end loads the rest. In the first test a footer then
 * reports no more data, and tapping a reply opens its station's comments. The second test turns
 * the network off for the next-page request, checks that the ten rows stay, and has the footer
 * load the rest once online.
 */
package com.prirotia.client.ui.message.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.ui.map.activity.PileComentListActivity;
import com.prirotia.client.utils.PreferencesUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J26: a list longer than a page loads its next page at the end; a reply leads to its station's comments. */
@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {

    @Test
    public void nextPageLoadsAtTheEndAndAReplyLeadsToItsStation() {
        TestHelper.login();
        Context context = RuntimeEnvironment.getApplication();
        String appKey = PreferencesUtils.getString(context, "appKey");
        // The demo account answers 11 times the comment of 13900000002 on station 3.
        for (int i = 1; i <= 11; i++) {
            // Eleven is one more than the first page's ten, so a second page is needed.
            TestHelper.call(RequestDataUtils.requestForAddCommentReply(appKey, TestHelper.DEMO_PHONE, "3", "", "回复" + i));
        }
        // Storing the comment author's phone makes the list load that user's replies.
        PreferencesUtils.putString(context, "phone", "13900000002");

        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        TestHelper.await(() -> adapter.getData().size() == 10);
        // Scrolling to the last adapter position triggers the next-page load, and idling a second
        // lets the posted work run.
        rows.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestHelper.await(() -> adapter.getData().size() > 10);
        rows.scrollToPosition(adapter.getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Reaching the end again after the second page shows 没有更多数据了.
        TestHelper.await(() -> TestHelper.findText(rows, "没有更多数据了") != null);

        rows.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).clearNextStartedActivities();
        // Tapping the first row's comment text opens that station's comment list with
        // chargePointId 3, the station the replies were posted on.
        rows.getChildAt(0).findViewById(R.id.tv_comment).performClick();
        Intent station = shadowOf(list).getNextStartedActivity();
        assertEquals(PileComentListActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("3", station.getStringExtra("chargePointId"));
    }

    @Test
    public void aNextPageThatFailsKeepsTheRowsAndIsAskedAgainFromTheFooter() {
        TestHelper.login();
        Context context = RuntimeEnvironment.getApplication();
        String appKey = PreferencesUtils.getString(context, "appKey");
        // The demo account answers 11 times the comment of 13900000001 on station 1.
        for (int i = 1; i <= 11; i++) {
            TestHelper.call(RequestDataUtils.requestForAddCommentReply(appKey, TestHelper.DEMO_PHONE, "1", "", "答复" + i));
        }
        PreferencesUtils.putString(context, "phone", "13900000001");

        CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        TestHelper.await(() -> adapter.getData().size() == 10);
        View footer;
        try {
            // The network is off only around the next-page request, and finally restores it
            // whatever happens.
            TestHelper.offline(true);
            rows.scrollToPosition(adapter.getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            footer = TestHelper.failedFooter(rows);
        } finally {
            TestHelper.offline(false);
        }
        // The failed page keeps the ten rows already loaded.
        assertEquals(10, adapter.getData().size());
        // A tap on the failed footer requests the page again.
        footer.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestHelper.await(() -> adapter.getData().size() > 10);
    }
}
