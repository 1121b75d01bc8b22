/*
 * Sends feedback through the screen's form and reads the message that follows. The send helper
 * builds a fresh activity, types into et_content and taps bt_save. It then waits until a newer
 * dialog appears and the message is no longer the 正在反馈 progress text. A success must update the
 * remaining-character count and finish the page after two seconds of looper time; a blank entry or
 * a refused request must leave it open.
 */
package com.prirotia.client.ui.me.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J36: send feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    /**
     * Reassigned by each send call, so the assertions read the activity created by the most recent
     * send.
     */
    private FeedBackActivity activity;

    /** Types the text, taps 提交, and returns the message shown after it. */
    private String send(String text) {
        activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText(text);
        // Remembered so the wait can tell a dialog opened by this tap from one left over by an
        // earlier send.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.bt_save).performClick();
        TestHelper.await(() -> ShadowDialog.getLatestDialog() != before && !"正在反馈".equals(TestHelper.message()));
        return TestHelper.message();
    }

    @Test
    public void sendsFeedbackThenCloses() {
        TestHelper.login();
        assertEquals("反馈成功", send("扫码后一直显示充电桩使用中"));
        // The counter reads 187 after the 13-character text was typed, so it counts down from 200.
        assertEquals("您可以输入187个字", ((TextView) activity.findViewById(R.id.tv_input_number)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankOrRefusedFeedbackKeepsThePage() {
        TestHelper.launch();
        assertEquals("写点什么吧!", send("  "));
        // Not logged in: the server refuses and its message is shown.
        assertEquals("请先登录", send("扫码后一直显示充电桩使用中"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Neither failure schedules a close: after two seconds the last page is still running.
        assertFalse(activity.isFinishing());
    }
}
