/*
 * Registers a new phone through the register, SMS-code and set-password screens and checks that
 * the new account is logged in and the main screen opens. A second test checks two refusals: the
 * server refuses a phone that is already registered, and the set-password screen's own check
 * refuses an all-digit password.
 */
package com.prirotia.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.login.activity.RegisterActivity;
import com.prirotia.client.ui.login.activity.RegisterCodeActivity;
import com.prirotia.client.ui.login.activity.SetPwdActivity;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J7: register with a phone, its SMS code and a password; the new account is logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Test
    public void registersThenIsLoggedIn() {
        String phone = "13900000071";
        TestHelper.launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register entry is found by its shown text, then clicked.
        TestHelper.findText(login.getWindow().getDecorView(), "注册").performClick();
        RegisterActivity register = TestHelper.next(login, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        register.findViewById(R.id.bt_register).performClick();
        // The register screen closes once the phone is accepted and opens the code screen.
        TestHelper.await(register::isFinishing);

        RegisterCodeActivity code = TestHelper.next(register, RegisterCodeActivity.class);
        // The code request is still on the io threads, so the test waits until the server holds a
        // code for this phone.
        TestHelper.await(() -> TestHelper.server.authCode(phone) != null);
        ((EditText) code.findViewById(R.id.et_code)).setText(TestHelper.server.authCode(phone));
        code.findViewById(R.id.bt_next).performClick();
        TestHelper.await(code::isFinishing);

        // Six characters with both letters and digits, so the set-password screen's checks pass.
        SetPwdActivity setPwd = TestHelper.next(code, SetPwdActivity.class);
        ((EditText) setPwd.findViewById(R.id.et_pwd)).setText("abc123");
        setPwd.findViewById(R.id.bt_register).performClick();
        // The success message shows before the screen closes; the two are awaited in this order.
        TestHelper.await(() -> "注册成功!".equals(TestHelper.message()));
        TestHelper.await(setPwd::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(setPwd).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(PreferencesUtils.getString(setPwd, "token"));
        assertEquals(phone, PreferencesUtils.getString(setPwd, "phone"));
    }

    @Test
    public void aKnownPhoneAndAnAllDigitPasswordAreRefused() {
        TestHelper.launch();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_phone)).setText(TestHelper.DEMO_PHONE);
        register.findViewById(R.id.bt_register).performClick();
        // The demo phone is seeded on the server, so registering it again is refused; the reply
        // arrives asynchronously and is awaited.
        TestHelper.await(() -> "该手机号已注册，请直接登录".equals(TestHelper.message()));

        // Opened straight with a phone extra, since only the password check is under test.
        Intent intent = new Intent(register, SetPwdActivity.class).putExtra("phone", "13900000072");
        SetPwdActivity setPwd = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();
        ((EditText) setPwd.findViewById(R.id.et_pwd)).setText("123456");
        setPwd.findViewById(R.id.bt_register).performClick();
        // The all-digit password fails the screen's own check, so the message is there at once
        // with no wait.
        assertEquals("密码为6-16位字母和数字，不能全是数字", TestHelper.message());
    }
}
