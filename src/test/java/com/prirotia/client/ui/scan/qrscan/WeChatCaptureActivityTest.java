/*
 * Follows a scanned text from WeChatCaptureActivity to DispatchActivity and back. scan builds the
 * scanner with the text and takes the dispatch intent the scanner starts for a result. It then
 * builds the dispatch page from that intent and waits until the page finishes or shows a dialog.
 * The tests read what the page did and hand its result code back to the scanner: OK closes the
 * scanner, FAIL leaves it scanning. The fields hold the scanner and that intent from the last scan
 * so the tests can deliver the result.
 */
package com.prirotia.client.ui.scan.qrscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.scan.activity.DispatchActivity;
import com.prirotia.client.ui.scan.device.activity.StartRechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J20: a scanned pile code is looked up on the dispatch page, which opens the start screen. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCaptureActivityTest {

    private WeChatCaptureActivity scanner;
    private Intent dispatchIntent;

    /** Scans the text; gives the dispatch page it starts, once the server has answered it. */
    private DispatchActivity scan(String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeChatCaptureActivity.class).putExtra("scan_text", text);
        scanner = Robolectric.buildActivity(WeChatCaptureActivity.class, intent).setup().get();
        // Runs the work the scanner posted to the main looper, so its start of the dispatch page
        // is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        dispatchIntent = shadowOf(scanner).getNextStartedActivityForResult().intent;
        assertEquals(DispatchActivity.class.getName(), dispatchIntent.getComponent().getClassName());
        // Clearing the started activities and the dialogs limits later reads to what the dispatch
        // page does.
        shadowOf(scanner).clearNextStartedActivities();
        ShadowDialog.reset();
        DispatchActivity dispatch = Robolectric.buildActivity(DispatchActivity.class, dispatchIntent).setup().get();
        // A known code finishes the page; a refused one shows a dialog instead.
        TestHelper.await(() -> dispatch.isFinishing() || ShadowDialog.getLatestDialog() != null);
        return dispatch;
    }

    @Test
    public void scannedPileOpensStartScreen() {
        TestHelper.login();
        DispatchActivity dispatch = scan("https://pile.example/c?code=300011001");
        Intent start = shadowOf(dispatch).getNextStartedActivity();
        assertEquals(StartRechargeActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("300011001", start.getStringExtra("chargePileCode"));
        // The dispatch page has reported success: the scanner closes.
        shadowOf(scanner).receiveResult(dispatchIntent, WeChatCaptureActivity.RESULT_CODE_DISPATCH_OK, null);
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void unknownCodeIsRefusedAndScanningGoesOn() {
        TestHelper.login();
        // Both an unknown pile code and a text with no code at all must get the same refusal.
        for (String text : new String[] {"code=999999999", "no pile here"}) {
            DispatchActivity dispatch = scan(text);
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull(TestHelper.findText(dialog, "无效的二维码,请重试!"));
            // Clicking the dialog's 确定 button closes the dispatch page.
            TestHelper.findText(dialog, "确定").performClick();
            assertTrue(dispatch.isFinishing());
            shadowOf(scanner).receiveResult(dispatchIntent, WeChatCaptureActivity.RESULT_CODE_DISPATCH_FAIL, null);
            assertFalse(scanner.isFinishing());
        }
    }
}
