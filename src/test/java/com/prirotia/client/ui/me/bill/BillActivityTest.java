/*
 * Robolectric tests of the monthly bill screen. One test covers this month's records, another
 * month chosen from a popup, and switching between the money and power charts. The other covers
 * the empty view for an account that has never charged. awaitRecords polls the count label for the
 * month, then checks the header date and that the count in the label equals the adapter's item
 * count. chart finds the visible fragment to tell which chart is on screen. rows binds each
 * adapter item into a freshly made holder, so the addresses of rows not laid out on screen can be
 * read too.
 */
package com.prirotia.client.ui.me.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.me.bill.activity.BillActivity;
import com.prirotia.client.ui.me.bill.fragment.MoneyFragment;
import com.prirotia.client.ui.me.bill.fragment.PowerFragment;
import com.prirotia.client.utils.PreferencesUtils;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J32: the monthly bill: this month, another month from the picker, the money and power charts. */
@RunWith(RobolectricTestRunner.class)
public class BillActivityTest {

    private static String text(BillActivity bill, int id) {
        return ((TextView) bill.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first visible fragment of the activity, or null while none is visible.
     */
    private static Fragment chart(BillActivity bill) {
        for (Fragment fragment : bill.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /** The texts of the month's record rows, as each row is drawn. */
    @SuppressWarnings("unchecked")
    private static List<String> rows(BillActivity bill) {
        RecyclerView list = bill.findViewById(R.id.rv_list);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item gets its own holder of view type 0, bound by hand, so the row does not
            // need to be on screen.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            texts.add(((TextView) row.itemView.findViewById(R.id.tv_address)).getText().toString());
        }
        return texts;
    }

    /** Waits for month's records; their count in the label is the rows listed. */
    private static void awaitRecords(BillActivity bill, YearMonth month) {
        RecyclerView rows = bill.findViewById(R.id.rv_list);
        // For March, the label first starts with 3月充电记录(; once complete it reads 3月充电记录(n次), where
        // n is the adapter's row count.
        TestHelper.await(() -> text(bill, R.id.tv_recharge_number).startsWith(month.getMonthValue() + "月充电记录("));
        assertEquals(month.getYear() + "年" + month.getMonthValue() + "月", text(bill, R.id.tv_check_time));
        assertEquals(month.getMonthValue() + "月充电记录(" + rows.getAdapter().getItemCount() + "次)", text(bill, R.id.tv_recharge_number));
    }

    @Test
    public void billShowsThisMonthAnotherMonthAndBothCharts() {
        TestHelper.login();
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        // After login, the current month loads first.
        awaitRecords(bill, YearMonth.now());
        assertTrue(chart(bill) instanceof MoneyFragment);
        assertEquals("充电花费(元)", text(bill, R.id.tv_label));
        LineChart chart = bill.findViewById(R.id.chart);
        // The x axis formatter turns value 5 into the current month's label, so the labels follow
        // today's date.
        assertEquals(YearMonth.now().getMonthValue() + "月", chart.getXAxis().getValueFormatter().getFormattedValue(5, chart.getXAxis()));

        // 45 days ago the demo account charged at station 3.
        YearMonth then = YearMonth.from(LocalDate.now().minusDays(45));
        bill.findViewById(R.id.ll_time).performClick();
        // The month picker is the latest popup window, and its content is a ListView of months.
        ListView months = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Each month row is built through the adapter and compared with the target's year and
        // month text. The match is clicked; if nothing matches, the screen stays on the current
        // month.
        for (int i = 0; i < months.getCount(); i++) {
            TextView month = (TextView) months.getAdapter().getView(i, null, months).findViewById(R.id.tv_time);
            if (month.getText().toString().equals(then.getYear() + "年" + then.getMonthValue() + "月")) {
                months.performItemClick(month, i, 0);
            }
        }
        awaitRecords(bill, then);
        // The record's address text names the station where the account charged that month.
        assertTrue(rows(bill).contains("在福田中心区充电站充电"));

        // The switch button swaps to the power chart, changes the label and its own text, and a
        // second tap swaps back to money.
        bill.findViewById(R.id.tv_switch).performClick();
        TestHelper.await(() -> chart(bill) instanceof PowerFragment);
        assertEquals("充电电量(度)", text(bill, R.id.tv_label));
        assertEquals("切换至充电花费", text(bill, R.id.tv_switch));
        bill.findViewById(R.id.tv_switch).performClick();
        TestHelper.await(() -> chart(bill) instanceof MoneyFragment);
    }

    @Test
    public void anAccountThatNeverChargedSeesTheEmptyView() {
        TestHelper.launch();
        // Instead of logging in, the phone value is written straight into preferences; the bill
        // for that number has no records.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "phone", "13900000061");
        BillActivity bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        TextView empty = TestHelper.findText(bill.findViewById(R.id.state_frame_layout), "暂无数据");
        // The await polls until the empty text is shown, and the records list must then be hidden.
        TestHelper.await(empty::isShown);
        assertFalse(bill.findViewById(R.id.rv_list).isShown());
    }
}
