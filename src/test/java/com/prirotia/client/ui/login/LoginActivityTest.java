/*
 * Covers password login with the shared demo account, the form's checks and a wrong password, all
 * on one screen, and WeChat login. With WeChat not installed, WeChat login shows an install
 * message. With WeChat installed and an unknown openid, it hands the WeChat profile to the
 * phone-binding screen and stores no token.
 */
package com.prirotia.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.login.activity.BindPhoneActivity;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3: log in with phone and password; the user's profile is fetched and kept. J5: WeChat login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Types phone and password and taps 登录 once its one-second throttle has passed; returns the message shown. */
    private static String logIn(LoginActivity login, String phone, String pwd) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        // Real time, a little over one second, so the button's throttle has passed even when calls
        // come straight after each other.
        Thread.sleep(1100);
        login.findViewById(R.id.bt_login).performClick();
        // Waits until the shown text is no longer the progress text, so the result is a form
        // check's message or the server's reply; a check that fails before any request returns at
        // once.
        TestHelper.await(() -> !"正在登录".equals(TestHelper.message()));
        return TestHelper.message();
    }

    @Test
    public void passwordLoginStoresTokenAndProfile() {
        TestHelper.login();
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(PreferencesUtils.getString(context, "token"));
        assertEquals(TestHelper.DEMO_PHONE, PreferencesUtils.getString(context, "phone"));
        assertEquals("张三", PreferencesUtils.getString(context, "userName"));
    }

    @Test
    public void formChecksAndAWrongPasswordShowTheirMessages() throws InterruptedException {
        TestHelper.launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // All four calls reuse the same screen, in this order: empty password, a phone of the
        // wrong format, a short password, then a password the server refuses.
        assertEquals("请输入手机号码和密码", logIn(login, TestHelper.DEMO_PHONE, ""));
        assertEquals("请输入正确的手机号码", logIn(login, "12800000000", TestHelper.DEMO_PASSWORD));
        assertEquals("密码为6-16位字母、数字或下划线", logIn(login, TestHelper.DEMO_PHONE, "abc"));
        assertEquals("手机号或密码错误", logIn(login, TestHelper.DEMO_PHONE, "abc123456"));
        // After four refusals the screen is still open and no token is stored.
        assertFalse(login.isFinishing());
        assertNull(PreferencesUtils.getString(login, "token"));
    }

    @Test
    public void weChatLoginNeedsWeChatThenAsksANewUserForAPhone() {
        TestHelper.launch();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_login_we_chat).performClick();
        // This runs before any WeChat package is installed, so the click shows only the install
        // message.
        assertEquals("请下载并安装微信后再使用微信登录", TestHelper.message());

        // Installs a WeChat package and signs in as an openid the server has not seen; the log-in
        // screen closes.
        login = TestHelper.weChatLogin("wx-login-51,小明,男,http://img.example/51.png");
        Intent bind = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The four parts of the WeChat user string arrive as separate extras for the binding
        // screen.
        assertEquals("wx-login-51", bind.getStringExtra("appWechatNo"));
        assertEquals("小明", bind.getStringExtra("nickname"));
        assertEquals("男", bind.getStringExtra("sex"));
        assertEquals("http://img.example/51.png", bind.getStringExtra("picture"));
        // No token yet, because the WeChat user has no phone bound.
        assertNull(PreferencesUtils.getString(login, "token"));
    }
}
