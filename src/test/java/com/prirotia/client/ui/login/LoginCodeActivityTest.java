/*
 * Tests login with an SMS code, reached from the log-in screen after the start screen. One test
 * asks for a code for the demo phone, reads it from the backend server, and checks the main
 * screen, the token and the stored user name. The other test walks the form's checks in order and
 * ends with a phone the server does not know.
 */
package com.prirotia.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.login.activity.LoginCodeActivity;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J4: log in with a code sent by SMS. */
@RunWith(RobolectricTestRunner.class)
public class LoginCodeActivityTest {

    private static LoginCodeActivity open() {
        TestHelper.launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_code_login).performClick();
        // Builds whichever screen the code-login entry starts, which must be LoginCodeActivity.
        return TestHelper.next(login, LoginCodeActivity.class);
    }

    private static void type(LoginCodeActivity screen, String phone, String code) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
    }

    @Test
    public void theSentCodeLogsIn() {
        LoginCodeActivity screen = open();
        type(screen, TestHelper.DEMO_PHONE, "");
        View getCode = screen.findViewById(R.id.tb_get_code);
        getCode.performClick();
        // Waits until the get-code button is enabled again; by then the code has been sent, so
        // authCode on the next line returns it.
        TestHelper.await(getCode::isEnabled);
        type(screen, TestHelper.DEMO_PHONE, TestHelper.server.authCode(TestHelper.DEMO_PHONE));
        screen.findViewById(R.id.bt_login).performClick();
        TestHelper.await(screen::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(PreferencesUtils.getString(screen, "token"));
        assertEquals("张三", PreferencesUtils.getString(screen, "userName"));
    }

    @Test
    public void checksAndAnUnknownPhoneShowTheirMessages() {
        LoginCodeActivity screen = open();
        // The phone field is still empty, so the empty-phone message shows at once.
        screen.findViewById(R.id.tb_get_code).performClick();
        assertEquals("请输入手机号码", TestHelper.message());
        // Ten digits, one short of a full number, so the phone format check fails first.
        type(screen, "1380000000", "123456");
        screen.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入正确的手机号码", TestHelper.message());
        // A valid number with an empty code fails the code check.
        type(screen, "13900000049", "");
        screen.findViewById(R.id.bt_login).performClick();
        assertEquals("请输入验证码", TestHelper.message());
        // A well-formed number that no account holds: only the server can refuse it, so its
        // message is awaited rather than read at once.
        type(screen, "13900000049", "123456");
        screen.findViewById(R.id.bt_login).performClick();
        TestHelper.await(() -> "该手机号未注册".equals(TestHelper.message()));
    }
}
