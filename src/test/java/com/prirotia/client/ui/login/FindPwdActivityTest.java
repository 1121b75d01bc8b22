/*
 * The first test registers a fresh account straight through RequestDataUtils, then resets its
 * password through the log-in, find-password and reset screens, and logs in with the new password.
 * The second test opens the reset screen with every network request failing. It checks that the
 * progress dialog is dismissed and the failure message shown. Phone numbers differ between tests
 * because the server is shared across the JVM.
 */
package com.prirotia.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.ui.login.activity.FindPwdActivity;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.login.activity.ResetPwdActivity;
import com.prirotia.client.utils.AppMD5Util;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

import java.net.ConnectException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J8: a forgotten password is reset with an SMS code; the new password logs in. */
@RunWith(RobolectricTestRunner.class)
public class FindPwdActivityTest {

    /**
     * Builds a fresh log-in screen with both fields filled; it taps nothing, so the caller chooses
     * the button.
     */
    private static LoginActivity typeLogin(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        return login;
    }

    @Test
    public void resetsThePasswordThenTheNewOneLogsIn() {
        String phone = "13900000081";
        TestHelper.launch();
        // An account of its own, registered through the app's request layer.
        String appKey = PreferencesUtils.getString(RuntimeEnvironment.getApplication(), "appKey");
        // blockingFirst waits on this thread for each reply, so the server holds the code by the
        // time authCode is read on the next line.
        RequestDataUtils.requestForSendAuthCode(appKey, phone).blockingFirst();
        RequestDataUtils.requestForValidateAuthCode(appKey, phone, TestHelper.server.authCode(phone)).blockingFirst();
        // The password goes out already hashed with AppMD5Util; "4" is passed as given.
        RequestDataUtils.requestForRegister(appKey, phone, "4", AppMD5Util.getMD5("abc123")).blockingFirst();

        // The password is left empty; the phone typed here must carry over to the find-password
        // screen, as the assertion below checks.
        LoginActivity login = typeLogin(phone, "");
        login.findViewById(R.id.tv_reset_pwd).performClick();
        FindPwdActivity find = TestHelper.next(login, FindPwdActivity.class);
        assertEquals(phone, ((EditText) find.findViewById(R.id.et_name)).getText().toString());
        find.findViewById(R.id.tb_get_code).performClick();
        TestHelper.await(() -> TestHelper.server.authCode(phone) != null);
        ((EditText) find.findViewById(R.id.et_code)).setText(TestHelper.server.authCode(phone));
        find.findViewById(R.id.bt_next).performClick();
        // Waits until the find screen closes, once the code has been accepted, before the reset
        // screen it opened is built.
        TestHelper.await(find::isFinishing);

        ResetPwdActivity reset = TestHelper.next(find, ResetPwdActivity.class);
        ((EditText) reset.findViewById(R.id.et_pwd)).setText("new456");
        reset.findViewById(R.id.bt_finish).performClick();
        TestHelper.await(reset::isFinishing);
        // The success text is read from the latest dialog after the reset screen has closed.
        assertEquals("修改成功", TestHelper.message());

        LoginActivity again = typeLogin(phone, "new456");
        again.findViewById(R.id.bt_login).performClick();
        TestHelper.await(again::isFinishing);
        assertNotNull(PreferencesUtils.getString(again, "token"));
    }

    @Test
    public void aFailedResetClosesItsProgressDialog() {
        TestHelper.launch();
        // Built straight from an intent carrying the phone extra, skipping the earlier screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPwdActivity.class).putExtra("phone", "13900000082");
        ResetPwdActivity reset = Robolectric.buildActivity(ResetPwdActivity.class, intent).setup().get();
        ((EditText) reset.findViewById(R.id.et_pwd)).setText("new456");
        // The network is down: every request fails as a refused connection.
        RxJavaPlugins.setOnObservableAssembly(o -> o.getClass().getName().startsWith("retrofit2.")
                ? Observable.error(new ConnectException()) : o);
        try {
            reset.findViewById(R.id.bt_finish).performClick();
        } finally {
            // reset() clears all RxJava hooks for later tests. The request was assembled during
            // the click, so its failing form stays.
            RxJavaPlugins.reset();
        }
        // Captured now, while the progress dialog is the latest dialog; the error message later
        // replaces it as the latest.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("正在重置", TestHelper.message());
        TestHelper.await(() -> "网络请求失败，请稍后重试".equals(TestHelper.message()));
        // The progress dialog must be dismissed when the request fails, not left behind the error
        // message.
        assertFalse(progress.isShowing());
    }
}
