/*
 * Checks the wallet screen after login. Its list gets a header row with the current balance,
 * followed by the top-ups, and the recharge button starts the top-up screen. A second test first
 * loads with the network off and waits for the retry button, then taps it once back online and
 * expects the same three rows.
 */
package com.prirotia.client.ui.me.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.me.wallet.activity.RechargeActivity;
import com.prirotia.client.ui.me.wallet.activity.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J30: the wallet's balance and top-up history. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Test
    public void walletShowsBalanceAndTopUpsNewestFirst() {
        TestHelper.login();
        // The balance as the server reports it now, compared below with the header's text.
        String balance = TestHelper.balance();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        // The balance header is the list's first row, laid out once the replies are in.
        TestHelper.await(() -> list.getChildCount() == 3
                && balance.equals(((TextView) wallet.findViewById(R.id.tv_money)).getText().toString()));
        // Row 0 holds the two headers; then the top-ups, newest first.
        View newest = list.getChildAt(1);
        // The demo account's two top-ups: 120.00, the newer, sits above 100.00.
        assertNotNull(TestHelper.findText(newest, "120.00"));
        assertNotNull(TestHelper.findText(newest, "04-18 21:03:45"));
        assertNotNull(TestHelper.findText(list.getChildAt(2), "100.00"));

        shadowOf(wallet).clearNextStartedActivities();
        wallet.findViewById(R.id.bt_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryLoads() {
        TestHelper.login();
        WalletActivity wallet;
        View retry;
        // The finally block turns the network back on even when the wait fails, so later tests are
        // not left offline.
        try {
            TestHelper.offline(true);
            wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
            retry = wallet.findViewById(R.id.bt_refresh);
            TestHelper.await(retry::isShown);
        } finally {
            TestHelper.offline(false);
        }
        // Back online, retry shows the list again with its header and two rows.
        retry.performClick();
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        TestHelper.await(() -> list.isShown() && list.getChildCount() == 3);
    }
}
