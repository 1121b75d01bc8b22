/*
 * Builds the user-agreement screen and checks that it shows its title and that its WebView was
 * last asked to load useAgreement.html from the app's assets.
 */
package com.prirotia.client.ui.me.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J37: the 用户协议 page shows the app's own HTML asset. */
@RunWith(RobolectricTestRunner.class)
public class UserAgreementActivityTest {

    @Test
    public void showsTheLocalAgreement() throws Exception {
        UserAgreementActivity activity = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
        assertNotNull(TestHelper.findText(activity.getWindow().getDecorView(), "用户协议"));
        WebView web = activity.findViewById(R.id.wb_view);
        // The shadow records the URL handed to the WebView; nothing is rendered.
        assertEquals("file:///android_asset/useAgreement.html", shadowOf(web).getLastLoadedUrl());
        // Reading one byte from the asset proves that the named file exists and is not empty.
        try (InputStream page = activity.getAssets().open("useAgreement.html")) {
            assertTrue(page.read() != -1);
        }
    }
}
