/*
 * Loads the system-message list with the network off and waits for the 网络连接失败 view to be visible.
 * It then restores the network, taps refresh, and expects a known message in the list with the
 * failure view gone.
 */
package com.prirotia.client.ui.message.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J26: with no network the list says so; its refresh button loads it once the network is back. */
@RunWith(RobolectricTestRunner.class)
public class SystenMessageActivityTest {

    @Test
    public void refreshAfterAFailedLoad() {
        TestHelper.login();
        SystenMessageActivity list;
        View failed;
        // Turned off before the try, so the finally always turns it back on.
        TestHelper.offline(true);
        try {
            list = Robolectric.buildActivity(SystenMessageActivity.class).setup().get();
            // The parent of the failure text is the view whose visibility is checked, both here
            // and after the refresh.
            failed = (View) TestHelper.findText(list.findViewById(R.id.state_frame_layout), "网络连接失败").getParent();
            TestHelper.await(() -> failed.getVisibility() == View.VISIBLE);
        } finally {
            TestHelper.offline(false);
        }
        list.findViewById(R.id.bt_refresh).performClick();
        ViewGroup rows = list.findViewById(R.id.recyclerView);
        TestHelper.await(() -> TestHelper.findText(rows, "充电站春季检修通知：4月5日凌晨部分电桩暂停服务。") != null);
        assertEquals(View.GONE, failed.getVisibility());
    }
}
