/*
 * Tests the station comments screen, run with a tall screen qualifier so that many rows are laid
 * out at once. comments() opens a station's detail screen through TestHelper, waits for a comment
 * there, taps the comment-list entry and waits until the same comment appears in the new screen's
 * RecyclerView. row() climbs from the text view holding a given text up to the RecyclerView's
 * direct child, so button lookups stay inside that comment's row; text() reads a TextView in it.
 * The tests cover replies and photos, login before up-voting, reply targets, retry after an
 * offline failure, paging, row reuse on a short screen and the paging footer's retry.
 */
package com.prirotia.client.ui.map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.awen.photo.photopick.ui.PhotoPagerActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.login.activity.LoginActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J17: all comments of a station; up-vote and withdraw it; reply to a comment or a reply; photos. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PileComentListActivityTest {

    /**
     * The comment on the default station whose row the up-vote and reply tests act on.
     */
    private static final String MINE = "价格还可以，就是交流桩少了点。";

    /** The comments screen of a station, opened from its detail screen once it shows a comment. */
    private static PileComentListActivity comments(String station, String comment) {
        PileDetailActivity detail = TestHelper.station(station);
        TestHelper.await(() -> TestHelper.findText(detail.getWindow().getDecorView(), comment) != null);
        detail.findViewById(R.id.ll_comment_list).performClick();
        PileComentListActivity comments = TestHelper.next(detail, PileComentListActivity.class);
        TestHelper.await(() -> TestHelper.findText(comments.findViewById(R.id.recyclerView), comment) != null);
        return comments;
    }

    private static PileComentListActivity comments() {
        return comments("南山科技园充电站", MINE);
    }

    /** The comment row that shows text. */
    private static View row(PileComentListActivity comments, String text) {
        View view = TestHelper.findText(comments.findViewById(R.id.recyclerView), text);
        // The list is looked up again on each pass, and the climb stops at the list's direct
        // child, which is the row; the text must lie inside the list.
        while (view.getParent() != comments.findViewById(R.id.recyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void commentsShowWithRepliesAndPhotos() {
        PileComentListActivity comments = comments();
        View root = comments.getWindow().getDecorView();
        // Each expected string is also the assertion message, so a failure names the text that was
        // not found.
        for (String text : new String[]{"网友评价(2)", "张三", "2024/04/10 18:05", "李四", "快充很快，半小时就充满了，车位也好找。",
                "王五:同感，周末人也不多。", "李四 回复 王五:对，晚上更空。"}) {
            assertNotNull(text, TestHelper.findText(root, text));
        }
        View first = row(comments, "快充很快，半小时就充满了，车位也好找。");
        ((RecyclerView) first.findViewById(R.id.rv_image_list)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoPagerActivity photos = TestHelper.next(comments, PhotoPagerActivity.class);
        // Exactly one URL is expected, which shows that the pager received only the tapped
        // comment's photo list.
        assertEquals(Collections.singletonList("http://app-server.example/images/comment/1a.jpg"),
                photos.getIntent().getStringArrayListExtra(PhotoPagerActivity.EXTRA_URLS));
    }

    @Test
    public void upVoteAsksToLogInThenIsWithdrawnWithASecondTap() {
        PileComentListActivity comments = comments();
        // No login has happened yet, so up-voting opens the login screen instead of counting.
        row(comments, MINE).findViewById(R.id.ll_zan).performClick();
        LoginActivity login = TestHelper.next(comments, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_name)).setText(TestHelper.DEMO_PHONE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(TestHelper.DEMO_PASSWORD);
        login.findViewById(R.id.bt_login).performClick();
        // Waiting for the login screen to finish means the comments screen is back in front before
        // the count is read.
        TestHelper.await(login::isFinishing);

        // The count is still 0, because the tap that led to login did not vote.
        assertEquals("0", text(row(comments, MINE), R.id.tv_zan_number));
        // row() is called afresh at each step because the list may rebind rows after the count
        // changes.
        row(comments, MINE).findViewById(R.id.ll_zan).performClick();
        TestHelper.await(() -> "1".equals(text(row(comments, MINE), R.id.tv_zan_number)));
        row(comments, MINE).findViewById(R.id.ll_zan).performClick();
        TestHelper.await(() -> "0".equals(text(row(comments, MINE), R.id.tv_zan_number)));
    }

    @Test
    public void repliesGoToTheCommentOrToAReplier() {
        // Logging in first makes the reply buttons open the reply box rather than the login
        // screen.
        TestHelper.login();
        PileComentListActivity comments = comments();
        row(comments, MINE).findViewById(R.id.ll_reply).performClick();
        // Replying to the comment itself shows the default hint, and the sent reply appears under
        // the comment with the writer's name.
        send("写点评论吧", "我也这么觉得");
        TestHelper.await(() -> TestHelper.findText(row(comments, MINE), "张三:我也这么觉得") != null);

        // Tapping a reply line, rather than the comment's reply button, addresses the reply to
        // that reply's author; the hint and the shown text then name both users.
        TestHelper.findText(row(comments, MINE), "王五:B区那台交流桩一般都空着。").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        send("回复:王五", "谢谢提醒");
        TestHelper.await(() -> TestHelper.findText(row(comments, MINE), "张三 回复 王五:谢谢提醒") != null);
    }

    /** Types text into the reply box that shows hint, and sends it. */
    private static void send(String hint, String text) {
        // The reply box is the most recently created dialog, and its hint tells which target it
        // was opened for.
        Dialog box = ShadowDialog.getLatestDialog();
        EditText input = box.findViewById(R.id.et_reply);
        assertEquals(hint, input.getHint().toString());
        input.setText(text);
        box.findViewById(R.id.bt_reply).performClick();
    }

    @Test
    public void failedLoadOffersARetry() {
        PileDetailActivity detail = TestHelper.station("南山科技园充电站");
        TestHelper.await(() -> TestHelper.findText(detail.getWindow().getDecorView(), MINE) != null);
        PileComentListActivity comments;
        // Going offline only after the detail screen has loaded makes only the comments request
        // fail; the finally block restores the network even if the wait fails.
        TestHelper.offline(true);
        try {
            detail.findViewById(R.id.ll_comment_list).performClick();
            comments = TestHelper.next(detail, PileComentListActivity.class);
            TestHelper.await(() -> "网络请求失败，请稍后重试".equals(TestHelper.message()));
        } finally {
            TestHelper.offline(false);
        }
        // A failed first load shows the error page with a refresh button instead of an empty list.
        assertNotNull(TestHelper.findText(comments.getWindow().getDecorView(), "网络连接失败"));
        comments.findViewById(R.id.bt_refresh).performClick();
        TestHelper.await(() -> TestHelper.findText(comments.findViewById(R.id.recyclerView), MINE) != null);
    }

    @Test
    public void moreCommentsComeInPages() {
        // This station has eleven comments, one more than a page holds.
        PileComentListActivity comments = comments("前海自贸区充电站", "环境很好，有休息室。");
        assertNotNull(TestHelper.findText(comments.getWindow().getDecorView(), "网友评价(11)"));
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        // Ten a page: reaching the end of the list brings the next one.
        assertEquals(10, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Scrolling to the last row reaches the end of the loaded data, which asks for the next
        // page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestHelper.await(() -> TestHelper.findText(list, "充电速度稳定。") != null);
        // 11 is the 10 rows from the first page plus 1 from the second.
        assertEquals(11, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    /** On a short screen rows scrolled away come back for other comments: one photo spacing each. */
    @Test
    @Config(qualifiers = "h470dp")
    public void reusedRowsKeepOnePhotoSpacing() {
        // The app is started through TestHelper before the screen is built directly from an
        // intent.
        TestHelper.launch();
        // As the detail screen of 前海自贸区充电站 opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PileComentListActivity.class)
                .putExtra("chargePointId", "6").putExtra("count", 11);
        // The extras mirror what the detail screen passes: the station id and the comment count.
        PileComentListActivity comments = Robolectric.buildActivity(PileComentListActivity.class, intent).setup().get();
        TestHelper.await(() -> TestHelper.findText(comments.getWindow().getDecorView(), "网友评价(11)") != null);
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        // Ten scrolls of 200 pixels push rows off the top so they are reused for later comments,
        // and idling after each scroll lets binding finish.
        for (int i = 0; i < 10; i++) {
            list.scrollBy(0, 200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView photos = list.getChildAt(i).findViewById(R.id.rv_image_list);
            if (photos != null) {
                // Each bound photo list must hold exactly one item decoration; a row that gained
                // one on every rebind would show 2 or more.
                assertEquals(1, photos.getItemDecorationCount());
            }
        }
    }

    @Test
    public void aRefusedOrFailedPageIsTriedAgainFromTheFooter() {
        PileComentListActivity comments = comments("前海自贸区充电站", "环境很好，有休息室。");
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        // Clicking the footer that TestHelper.refusedFooter finds asks for the next page, and the
        // network is turned off right after so that request fails.
        TestHelper.refusedFooter(list).performClick();
        TestHelper.offline(true);
        try {
            TestHelper.await(() -> "网络请求失败，请稍后重试".equals(TestHelper.message()));
        } finally {
            TestHelper.offline(false);
        }
        // The list stays, and its footer offers another try.
        TestHelper.failedFooter(list).performClick();
        TestHelper.await(() -> TestHelper.findText(list, "充电速度稳定。") != null);
    }
}
