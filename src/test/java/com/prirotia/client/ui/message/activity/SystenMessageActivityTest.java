package com.prirotia.client.ui.message.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J26: with the server out of reach the list says so; its refresh button loads it once it is back. */
@RunWith(RobolectricTestRunner.class)
public class SystenMessageActivityTest {

    @Test
    public void refreshAfterAFailedLoad() throws Exception {
        TestHelper.login();
        int port = TestHelper.server.port();
        TestHelper.server.stop();
        SystenMessageActivity list;
        View failed;
        try {
            list = Robolectric.buildActivity(SystenMessageActivity.class).setup().get();
            failed = TestHelper.findText(list.findViewById(R.id.state_frame_layout), "网络连接失败");
            TestHelper.await(() -> ((View) failed.getParent()).getVisibility() == View.VISIBLE);
        } finally {
            TestHelper.server = BackendServer.start(port);
        }
        // A new server knows no app key: the app is started again.
        TestHelper.launch();
        list.findViewById(R.id.bt_refresh).performClick();
        ViewGroup rows = list.findViewById(R.id.recyclerView);
        TestHelper.await(() -> TestHelper.findText(rows, "充电站春季检修通知：4月5日凌晨部分电桩暂停服务。") != null);
        assertEquals(View.GONE, ((View) failed.getParent()).getVisibility());
    }
}
