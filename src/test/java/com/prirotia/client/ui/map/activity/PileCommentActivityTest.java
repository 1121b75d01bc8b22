/*
 * Tests the comment-writing screen, which takes four star ratings, text with a remaining-character
 * counter and up to three pictures picked through the system chooser. write() opens it from a
 * station's detail screen once the comment count has loaded. rate() taps a rating bar at the
 * centre of the wanted star. choose() taps the add cell, the last item of the picture list, and
 * answers the chooser with a file URI. pick() writes a small PNG into the cache directory, calls
 * choose() and waits until the adapter's list grows. The tests cover saving a comment, the checks
 * before sending, the picture limit, an unreadable pick and a pick delivered after recreation.
 */
package com.prirotia.client.ui.map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.map.adapter.ImageAdapter;
import com.prirotia.client.utils.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J18: write a comment with four ratings, text and up to three pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PileCommentActivityTest {

    private static final String STATION = "深圳湾公园充电站";

    /** The write screen, opened from the station's detail screen by a logged-in user. */
    private static PileCommentActivity write(PileDetailActivity detail) {
        TextView count = detail.findViewById(R.id.tv_reply_count);
        // The write entry is tapped only after the count text shows, meaning the detail screen's
        // data has arrived.
        TestHelper.await(() -> count.getText().toString().startsWith("网友评价("));
        detail.findViewById(R.id.tv_comment_text).performClick();
        return TestHelper.next(detail, PileCommentActivity.class);
    }

    /** Touches the given star of a rating. */
    private static void rate(PileCommentActivity write, int id, int stars) {
        View rating = write.findViewById(id);
        // The touch x is the centre of the wanted star, assuming five stars spread over the full
        // width; for 4 stars on a 500-pixel bar, 500 * 3.5 / 5 = 350.
        float x = rating.getWidth() * (stars - 0.5f) / 5;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap, and y of 5 falls inside the
        // bar's height.
        rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        rating.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** Taps the add cell and picks file in the system chooser. */
    private static void choose(PileCommentActivity write, File file) {
        RecyclerView images = write.findViewById(R.id.rv_list);
        // While fewer than three pictures are chosen, the add cell sits last in the list.
        images.getChildAt(images.getChildCount() - 1).findViewById(R.id.iv_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(write).getNextStartedActivityForResult().intent;
        // The result is delivered as RESULT_OK with the file's URI as data, the shape a picker
        // returns.
        shadowOf(write).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Taps the add cell and picks an image file in the system chooser. */
    private static void pick(PileCommentActivity write) throws IOException {
        ImageAdapter adapter = (ImageAdapter) ((RecyclerView) write.findViewById(R.id.rv_list)).getAdapter();
        // The size before picking names the file uniquely (photo0.png, photo1.png, ...) and is the
        // baseline the wait compares against.
        int before = adapter.getList().size();
        File image = new File(write.getCacheDir(), "photo" + before + ".png");
        try (OutputStream out = new FileOutputStream(image)) {
            // A 40 by 30 bitmap compressed to PNG gives a real, decodable image file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        choose(write, image);
        TestHelper.await(() -> adapter.getList().size() > before);
        // Idling after the list grows lets the change reach the views before the next pick reads
        // the last child.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void commentWithRatingsTextAndPictureIsSaved() throws IOException {
        TestHelper.login();
        PileDetailActivity detail = TestHelper.station(STATION);
        PileCommentActivity write = write(detail);
        for (int id : new int[]{R.id.rb_score, R.id.rb_price_score, R.id.rb_service_score, R.id.rb_environment_score}) {
            rate(write, id, 4);
        }
        ((EditText) write.findViewById(R.id.et_content)).setText("车位宽敞，充电很快");
        // The counter shows the characters left; the text is 9 characters, so 191 left means a
        // limit of 200.
        assertEquals("您可以输入191个字", ((TextView) write.findViewById(R.id.tv_input_number)).getText().toString());
        pick(write);
        write.findViewById(R.id.bt_commit).performClick();
        TestHelper.await(() -> "评价成功".equals(TestHelper.message()));
        // Advancing the looper by 2.5 seconds lets the delayed close after success run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(write.isFinishing());

        detail.findViewById(R.id.ll_comment_list).performClick();
        PileComentListActivity comments = TestHelper.next(detail, PileComentListActivity.class);
        TestHelper.await(() -> TestHelper.findText(comments.findViewById(R.id.recyclerView), "车位宽敞，充电很快") != null);
        View row = TestHelper.findText(comments.findViewById(R.id.recyclerView), "车位宽敞，充电很快");
        // Climbs to the list's direct child, the comment row, in the same way row() does in the
        // list test.
        while (row.getParent() != comments.findViewById(R.id.recyclerView)) {
            row = (View) row.getParent();
        }
        // One picture was picked, so the saved comment's photo list holds one item.
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.rv_image_list)).getAdapter().getItemCount());
    }

    @Test
    public void ratingsAndTextAreNeededAndAFailedSendLeavesNoProgress() {
        TestHelper.login();
        PileCommentActivity write = write(TestHelper.station(STATION));
        write.findViewById(R.id.bt_commit).performClick();
        // With no rating at all, the commit is refused with the rating prompt.
        assertEquals("请选择评分", TestHelper.message());
        for (int id : new int[]{R.id.rb_score, R.id.rb_price_score, R.id.rb_service_score}) {
            rate(write, id, 5);
        }
        write.findViewById(R.id.bt_commit).performClick();
        // Three of the four ratings are still refused; all four are needed.
        assertEquals("请选择评分", TestHelper.message());
        rate(write, R.id.rb_environment_score, 1);
        ((EditText) write.findViewById(R.id.et_content)).setText("   ");
        write.findViewById(R.id.bt_commit).performClick();
        assertEquals("说点什么吧~", TestHelper.message());

        ((EditText) write.findViewById(R.id.et_content)).setText("不错");
        TestHelper.offline(true);
        try {
            write.findViewById(R.id.bt_commit).performClick();
            TestHelper.await(() -> "网络请求失败，请稍后重试".equals(TestHelper.message()));
        } finally {
            TestHelper.offline(false);
        }
        // A server that no longer knows the app's key (it has restarted) refuses the comment.
        PreferencesUtils.putString(write, "appKey", "0");
        write.findViewById(R.id.bt_commit).performClick();
        TestHelper.await(() -> "应用未授权，请重新打开应用".equals(TestHelper.message()));
        // The message goes after a while; nothing is left in progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Every dialog shown during the test, progress ones included, must be closed after the
        // failed sends.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(!dialog.isShowing());
        }
        // A refused send keeps the screen open with what was entered.
        assertTrue(!write.isFinishing());
    }

    @Test
    public void atMostThreePicturesAndADeletedOneMakesRoom() throws IOException {
        TestHelper.login();
        PileCommentActivity write = write(TestHelper.station(STATION));
        RecyclerView images = write.findViewById(R.id.rv_list);
        for (int i = 0; i < 3; i++) {
            pick(write);
        }
        // Three pictures, and no add cell any more.
        assertEquals(3, images.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, images.getChildAt(i).findViewById(R.id.iv_delete).getVisibility());
        }
        // Deleting the middle picture leaves two, and the add cell returns as the third child,
        // which has no delete button showing.
        images.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, images.getChildCount());
        assertEquals(View.GONE, images.getChildAt(2).findViewById(R.id.iv_delete).getVisibility());
    }

    @Test
    public void aPickedPictureThatCannotBeReadIsNotAdded() {
        TestHelper.login();
        PileCommentActivity write = write(TestHelper.station(STATION));
        // The chooser hands back a picture that is gone by the time it is read.
        choose(write, new File(write.getCacheDir(), "gone.png"));
        TestHelper.await(() -> "图片读取失败".equals(TestHelper.message()));
        // After the failed read the adapter's list is still empty.
        assertTrue(((ImageAdapter) ((RecyclerView) write.findViewById(R.id.rv_list)).getAdapter()).getList().isEmpty());
    }

    @Test
    public void aPictureChosenWhileTheScreenWasTurnedLeavesItOpen() throws IOException {
        TestHelper.login();
        PileDetailActivity detail = TestHelper.station(STATION);
        TextView count = detail.findViewById(R.id.tv_reply_count);
        TestHelper.await(() -> count.getText().toString().startsWith("网友评价("));
        detail.findViewById(R.id.tv_comment_text).performClick();
        ActivityController<PileCommentActivity> write =
                Robolectric.buildActivity(PileCommentActivity.class, shadowOf(detail).getNextStartedActivity()).setup();
        File image = new File(write.get().getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((RecyclerView) write.get().findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.iv_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(write.get()).getNextStartedActivityForResult().intent;
        // Recreated while the chooser is out; the result is then delivered to the new instance.
        write.recreate();
        shadowOf(write.get()).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();
        // Receiving the picture after recreation must leave the new screen open.
        assertTrue(!write.get().isFinishing());
    }
}
