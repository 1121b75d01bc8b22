/*
 * Tests the charging record list and the single-order screen against the seeded server. The list
 * must load ten rows, load more when scrolled to its end, and open the bill of the tapped row,
 * whose fields must match that row. The failure test swaps the stored appKey so the first load
 * fails, then restores it before tapping retry. It goes offline while the next page loads, so the
 * footer shows the failure, and a tap on the footer loads that page. The rows helper reads the
 * adapter's data, not its views, so counts include rows that are not laid out.
 */
package com.prirotia.client.ui.me.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.entity.ChargeOrderInfo;
import com.prirotia.client.ui.map.activity.PileDetailActivity;
import com.prirotia.client.ui.me.recharge.activity.OrderInfoActivity;
import com.prirotia.client.ui.me.recharge.activity.RechargeBillActivity;
import com.prirotia.client.utils.PreferencesUtils;

import java.time.LocalDate;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J33: the charging records, paged, and the bill of one charge. */
@RunWith(RobolectricTestRunner.class)
public class RechargeBillActivityTest {

    @SuppressWarnings("unchecked")
    private static List<ChargeOrderInfo.ObjectBean.ListBean> rows(RecyclerView list) {
        return ((BaseQuickAdapter<ChargeOrderInfo.ObjectBean.ListBean, ?>) list.getAdapter()).getData();
    }

    private static String text(OrderInfoActivity order, int id) {
        return ((TextView) order.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsPageOnAndOpenTheirBill() {
        TestHelper.login();
        RechargeBillActivity records = Robolectric.buildActivity(RechargeBillActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Ten rows is the first page; scrolling to the last item below must bring in more.
        TestHelper.await(() -> rows(list).size() == 10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestHelper.await(() -> rows(list).size() > 10);
        List<ChargeOrderInfo.ObjectBean.ListBean> rows = rows(list);
        // Newest first: the seed's oldest charge closes the list.
        assertEquals(LocalDate.now().minusDays(120) + " 07:45:00", rows.get(rows.size() - 1).getStartChargeDate());

        ChargeOrderInfo.ObjectBean.ListBean first = rows.get(0);
        // Scrolled back and idled so row 0 has a view holder; findViewHolderForAdapterPosition
        // returns null for positions that are not laid out.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(records).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(records).getNextStartedActivity();
        // The row passes its id as orderId, and the bill loads by that id, so the wait is on
        // tv_order_no showing it.
        assertEquals(first.getId(), intent.getStringExtra("orderId"));
        OrderInfoActivity order = Robolectric.buildActivity(OrderInfoActivity.class, intent).setup().get();
        TestHelper.await(() -> first.getId().equals(text(order, R.id.tv_order_no)));
        assertEquals(first.getChargePointName(), text(order, R.id.tv_title));
        // The total is the row's consumeEnergy with 元 appended, and tv_power must end in 度.
        assertEquals(first.getConsumeEnergy() + "元", text(order, R.id.tv_total_price));
        assertEquals(first.getStartChargeDate(), text(order, R.id.tv_recharge_time));
        assertTrue(text(order, R.id.tv_power).endsWith("度"));

        shadowOf(order).clearNextStartedActivities();
        // The station row of the bill opens PileDetailActivity with a chargePointId extra.
        order.findViewById(R.id.rl_item).performClick();
        Intent station = shadowOf(order).getNextStartedActivity();
        assertEquals(PileDetailActivity.class.getName(), station.getComponent().getClassName());
        assertNotNull(station.getStringExtra("chargePointId"));
    }

    @Test
    public void failedRequestsShowTheErrorAndRetryStartsOver() {
        TestHelper.login();
        Context context = RuntimeEnvironment.getApplication();
        String appKey = PreferencesUtils.getString(context, "appKey");
        // The server answers a key it does not know with 401.
        PreferencesUtils.putString(context, "appKey", "unknown");
        RechargeBillActivity records = Robolectric.buildActivity(RechargeBillActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        View retry = records.findViewById(R.id.bt_refresh);
        TestHelper.await(retry::isShown);
        PreferencesUtils.putString(context, "appKey", appKey);
        retry.performClick();
        TestHelper.await(() -> rows(list).size() == 10);
        // After the retry succeeds, the list is shown again in place of the error view.
        assertTrue(list.isShown());

        // A later page that fails keeps the rows; its footer asks again when tapped.
        View footer;
        // Going offline sits inside try/finally so a failure here cannot leave later tests
        // offline.
        try {
            TestHelper.offline(true);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            footer = TestHelper.failedFooter(list);
        } finally {
            TestHelper.offline(false);
        }
        // The failed page keeps the ten rows already loaded.
        assertEquals(10, rows(list).size());
        footer.performClick();
        TestHelper.await(() -> rows(list).size() > 10);

        // An orderId of 0 has no bill, so the screen must end up showing its retry button instead
        // of data.
        Intent unknown = new Intent().putExtra("orderId", "0");
        OrderInfoActivity order = Robolectric.buildActivity(OrderInfoActivity.class, unknown).setup().get();
        TestHelper.await(order.findViewById(R.id.bt_refresh)::isShown);
    }
}
