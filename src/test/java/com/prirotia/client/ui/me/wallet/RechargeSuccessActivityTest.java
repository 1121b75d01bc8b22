/*
 * Builds the top-up result screen with a code extra of -2 and a stored recharge_money of 110, and
 * checks that it shows 充值失败 and 110元.
 */
package com.prirotia.client.ui.me.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.ui.me.wallet.activity.RechargeSuccessActivity;
import com.prirotia.client.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J31: the top-up result screen (nothing in the app starts it) shows the result it is given. */
@RunWith(RobolectricTestRunner.class)
public class RechargeSuccessActivityTest {

    @Test
    public void showsTheResultAndTheAmountChosen() {
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "recharge_money", "110");
        Intent intent = new Intent().putExtra("code", "-2");
        RechargeSuccessActivity result = Robolectric.buildActivity(RechargeSuccessActivity.class, intent).setup().get();
        assertEquals("充值失败", ((TextView) result.findViewById(R.id.tv_state)).getText().toString());
        // The amount comes from the stored preference with 元 appended, since the Intent carries
        // only the code.
        assertEquals("110元", ((TextView) result.findViewById(R.id.tv_money)).getText().toString());
    }
}
