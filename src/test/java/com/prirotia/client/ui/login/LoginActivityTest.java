package com.prirotia.client.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.prirotia.client.TestHelper;
import com.prirotia.client.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3: log in with phone and password; the user's profile is fetched and kept. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void passwordLoginStoresTokenAndProfile() {
        TestHelper.login();
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(PreferencesUtils.getString(context, "token"));
        assertEquals(TestHelper.DEMO_PHONE, PreferencesUtils.getString(context, "phone"));
        assertEquals("张三", PreferencesUtils.getString(context, "userName"));
    }
}
