/*
 * Tests the typed pile-number screen. typeIn logs in, taps the scanner's input button and takes
 * the screen it started. save resets dialogs and started Intents before typing a number and
 * tapping save. A padded known number opens the start screen with the number trimmed, blank and
 * unknown numbers are answered with messages, and a torch turned on is off once the screen is
 * destroyed.
 */
package com.prirotia.client.ui.scan.device.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraManager;
import android.widget.EditText;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.scan.qrscan.WeChatCaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

/** J21: a pile number typed in, from the scanner's input button, opens the start screen. */
@RunWith(RobolectricTestRunner.class)
public class InputDevNoActivityTest {

    private InputDevNoActivity typeIn() {
        TestHelper.login();
        WeChatCaptureActivity scanner = Robolectric.buildActivity(WeChatCaptureActivity.class).setup().get();
        scanner.findViewById(R.id.bt_input).performClick();
        // The scanner finishes as it hands over to the input screen.
        assertTrue(scanner.isFinishing());
        return TestHelper.next(scanner, InputDevNoActivity.class);
    }

    private void save(InputDevNoActivity input, String code) {
        // Resetting here means message and the started-Intent checks see only this save.
        ShadowDialog.reset();
        shadowOf(input).clearNextStartedActivities();
        ((EditText) input.findViewById(R.id.et_dev_no)).setText(code);
        input.findViewById(R.id.bt_save).performClick();
    }

    @Test
    public void typedPileOpensStartScreen() {
        InputDevNoActivity input = typeIn();
        // The spaces around the number are trimmed, so the extra must hold 100002001.
        save(input, " 100002001 ");
        TestHelper.await(() -> shadowOf(input).peekNextStartedActivity() != null
                && "100002001".equals(shadowOf(input).peekNextStartedActivity().getStringExtra("chargePileCode")));
        TestHelper.next(input, StartRechargeActivity.class);
    }

    @Test
    public void blankOrUnknownNumberIsTold() {
        InputDevNoActivity input = typeIn();
        // Input of only spaces counts as blank and is answered at once, with no wait.
        save(input, "  ");
        assertEquals("请输入设备号", TestHelper.message());

        save(input, "123456789");
        // An unknown number is reported only after the server replies, hence the wait.
        TestHelper.await(() -> "未找到该电桩，请核对桩号".equals(TestHelper.message()));
    }

    @Test
    public void aTorchLeftOnGoesOffWithTheScreen() {
        CameraManager cameras = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // A shadow camera with id 0 gives the torch a device to switch.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        ActivityController<InputDevNoActivity> screen = Robolectric.buildActivity(InputDevNoActivity.class).setup();
        screen.get().findViewById(R.id.ll_on_light).performClick();
        assertEquals("关灯", ((TextView) screen.get().findViewById(R.id.tv_on_light)).getText().toString());
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // Taking the screen through pause, stop and destroy must turn the torch off.
        screen.pause().stop().destroy();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }
}
