/*
 * Tests the top-up screen. The open helper logs in, builds the screen and waits for its six amount
 * cells, amount finds a cell by its text, and background reads the drawable resource a view's
 * background was created from. The tests cover the default choice, the agreement link, the
 * refusals when no amount or no payment method is chosen, and the outcome with and without a
 * WeChat package installed.
 */
package com.prirotia.client.ui.me.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.me.setting.activity.RechargeAgreementActivity;
import com.prirotia.client.ui.me.wallet.activity.RechargeActivity;
import com.prirotia.client.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J31: top up by WeChat Pay: amount, method, agreement; the payment itself never completes here. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private static RechargeActivity open() {
        TestHelper.login();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView grid = recharge.findViewById(R.id.rv_list);
        // The amounts are laid out only after the screen is built, so the grid is waited on until
        // all six cells are present.
        TestHelper.await(() -> grid.getChildCount() == 6);
        return recharge;
    }

    /** The grid cell showing amount. */
    private static View amount(RechargeActivity recharge, String amount) {
        // The amount text sits two levels below the clickable cell, so its grandparent is the cell
        // whose background marks the choice.
        return (View) TestHelper.findText(recharge.findViewById(R.id.rv_list), amount).getParent().getParent();
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void withoutWeChatTheAppSaysToInstallIt() {
        RechargeActivity recharge = open();
        // 100 starts selected with the checked background, while other cells, such as 50, show the
        // normal one.
        assertEquals(R.drawable.bg_money_check, background(amount(recharge, "100")));
        assertEquals(R.drawable.bg_money_normal, background(amount(recharge, "50")));

        shadowOf(recharge).clearNextStartedActivities();
        recharge.findViewById(R.id.tv_recharge).performClick();
        assertEquals(RechargeAgreementActivity.class.getName(), shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());

        // Without a WeChat package, paying shows an install toast; the stored recharge_money is
        // still set, to 110.
        recharge.findViewById(R.id.bt_recharge).performClick();
        assertEquals("请安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertEquals("110", PreferencesUtils.getString(recharge, "recharge_money"));
    }

    @Test
    public void payingNeedsAnAmountAndTheMethod() {
        RechargeActivity recharge = open();
        View pay = recharge.findViewById(R.id.bt_recharge);
        // Tapping the selected cell again clears the choice, so paying reports that no amount is
        // chosen.
        amount(recharge, "100").performClick();
        TestHelper.await(() -> background(amount(recharge, "100")) == R.drawable.bg_money_normal);
        pay.performClick();
        assertEquals("请选择充值金额", TestHelper.message());

        amount(recharge, "200").performClick();
        ImageView method = recharge.findViewById(R.id.iv_check);
        // Tapping the method icon deselects it, showing icon_pay_default, so paying then asks for
        // a method and shows no toast.
        method.performClick();
        assertEquals(R.mipmap.icon_pay_default, shadowOf(method.getDrawable()).getCreatedFromResId());
        pay.performClick();
        assertEquals("请选择支付方式", TestHelper.message());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withWeChatTheOrderIsPlacedAndNothingIsPaid() {
        // A phone with WeChat: its package is there, signed (not by WeChat's maker, so it pays nothing).
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature(new byte[]{1})};
        // Registering the package with the shadow package manager makes the screen find WeChat
        // present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        RechargeActivity recharge = open();
        // The balance before paying, so the test can show afterwards that the order leaves it
        // unchanged.
        String balance = TestHelper.balance();

        recharge.findViewById(R.id.bt_recharge).performClick();
        Dialog paying = ShadowDialog.getLatestDialog();
        assertEquals("打开支付", TestHelper.message());
        // The 打开支付 dialog closes by itself, and no later dialog or toast follows.
        TestHelper.await(() -> !paying.isShowing());
        assertEquals(paying, ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(balance, TestHelper.balance());
        assertFalse(recharge.isFinishing());
    }
}
