/*
 * Signs in with WeChat as a user the server has not seen and follows the phone-binding screens to
 * the main screen. It then checks the profile kept in preferences. Next it clears the token and
 * signs in with the same WeChat user again, which must open the main screen straight away. The SMS
 * code is read from the backend server.
 */
package com.prirotia.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.login.activity.BindPhoneActivity;
import com.prirotia.client.ui.login.activity.BindPhoneCodeActivity;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6: after a first WeChat login the user binds a phone and is logged in; J5: later WeChat logs straight in. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    /**
     * Takes the next started activity, so it can run only once per screen, and also requires a
     * stored token.
     */
    private static void assertOpensMain(Activity screen) {
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(PreferencesUtils.getString(screen, "token"));
    }

    @Test
    public void bindsAPhoneThenWeChatAloneLogsIn() {
        String weChatUser = "wx-bind-61,小红,女,http://img.example/61.png";
        String phone = "13900000061";
        // A first sign-in with this openid closes the log-in screen and opens BindPhoneActivity.
        BindPhoneActivity bind = TestHelper.next(TestHelper.weChatLogin(weChatUser), BindPhoneActivity.class);
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        bind.findViewById(R.id.bt_next).performClick();

        BindPhoneCodeActivity code = TestHelper.next(bind, BindPhoneCodeActivity.class);
        // The number is shown in 3-4-4 groups, with two spaces before the last group.
        assertEquals("139 0000  0061", ((TextView) code.findViewById(R.id.tv_phone)).getText().toString());
        // The code is sent on the io threads, so the test waits until the server holds one for
        // this phone before typing it.
        TestHelper.await(() -> TestHelper.server.authCode(phone) != null);
        ((EditText) code.findViewById(R.id.et_code)).setText(TestHelper.server.authCode(phone));
        code.findViewById(R.id.bt_next).performClick();
        TestHelper.await(code::isFinishing);
        assertOpensMain(code);
        assertTrue(PreferencesUtils.getBoolean(code, "isBindWeChat"));
        assertEquals("小红", PreferencesUtils.getString(code, "we_chat_name"));
        assertEquals(phone, PreferencesUtils.getString(code, "phone"));
        assertEquals("女", PreferencesUtils.getString(code, "gender"));

        // Clearing the token means the second sign-in must earn a new one; the same openid is now
        // bound, so no phone is asked for.
        PreferencesUtils.putString(code, "token", null);
        assertOpensMain(TestHelper.weChatLogin(weChatUser));
    }
}
