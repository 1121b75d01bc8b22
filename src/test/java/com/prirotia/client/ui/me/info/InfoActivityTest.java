/*
 * Covers the profile screen with the shared demo account. It checks the seeded fields and edits
 * the nickname and name in their own screens. Sex and birthday are changed through picker dialogs.
 * A finally block then restores the seed by calling the edit requests directly. The helpers tap a
 * row and build the screen it starts, gather a dialog's ListView columns depth first, and pick a
 * row before confirming. The second test checks that blank and over-long names are refused
 * locally: a message shows, the screen does not finish and the stored name stays unchanged.
 */
package com.prirotia.client.ui.me.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.ui.me.info.activity.InfoActivity;
import com.prirotia.client.ui.me.info.activity.NickActivity;
import com.prirotia.client.ui.me.info.activity.UserNameActivity;
import com.prirotia.client.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J29: the profile, and changing its nickname, name, sex and birthday. */
@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps row and builds the screen it starts. */
    private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
        // Cleared so TestHelper.next reads the screen this tap starts, not one queued earlier.
        shadowOf(from).clearNextStartedActivities();
        from.findViewById(row).performClick();
        return TestHelper.next(from, screen);
    }

    /**
     * Depth-first walk that adds ListViews in child order and never searches inside them; the
     * column index used by pick is the position in this order.
     */
    private static void columns(View view, List<ListView> found) {
        if (view instanceof ListView) {
            found.add((ListView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                columns(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Picks row of column in the picker dialog shown last, then taps its 确定. */
    private static void pick(int column, int row) {
        // The picker is shown by posted main-thread work, so the looper is idled before the latest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<ListView> found = new ArrayList<>();
        columns(picker.getWindow().getDecorView(), found);
        // Passes a null view and uses row as both position and id, so this works only with a
        // listener that does not use the view.
        found.get(column).performItemClick(null, row, row);
        picker.findViewById(R.id.tv_sure).performClick();
        // Confirming must close the dialog, so a picker left open fails here.
        assertFalse(picker.isShowing());
    }

    @Test
    public void profileShowsAndItsFieldsChange() {
        TestHelper.login();
        Context context = RuntimeEnvironment.getApplication();
        // Read before any screen opens so the finally block can restore the profile with the
        // logged-in key even if an assertion fails.
        String appKey = PreferencesUtils.getString(context, "appKey");
        String phone = TestHelper.DEMO_PHONE;
        ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class).setup();
        InfoActivity info = controller.get();
        try {
            assertEquals("演示用户", text(info, R.id.tv_nick_name));
            assertEquals("张三", text(info, R.id.tv_user_name));
            assertEquals(phone, text(info, R.id.tv_phone));
            assertEquals("男", text(info, R.id.tv_gender));
            assertEquals("1990-05-07", text(info, R.id.tv_birthday));

            NickActivity nick = open(info, R.id.ll_nick_name, NickActivity.class);
            EditText nickName = nick.findViewById(R.id.et_name);
            assertEquals("演示用户", nickName.getText().toString());
            nickName.setText("小张");
            nick.findViewById(R.id.bt_save).performClick();
            TestHelper.await(nick::isFinishing);

            UserNameActivity name = open(info, R.id.ll_user_name, UserNameActivity.class);
            ((EditText) name.findViewById(R.id.et_name)).setText("张小三");
            name.findViewById(R.id.bt_save).performClick();
            TestHelper.await(name::isFinishing);
            // Pausing and resuming the profile gives it a lifecycle pass after the child screens
            // close, before the labels are compared.
            controller.pause().resume();
            assertEquals("小张", text(info, R.id.tv_nick_name));
            assertEquals("张小三", text(info, R.id.tv_user_name));

            info.findViewById(R.id.tv_gender).performClick();
            // Column 0, row 1 picks the second sex entry, which must show as 女.
            pick(0, 1);
            TestHelper.await(() -> "女".equals(text(info, R.id.tv_gender)));

            // The picker opens on the stored birthday; the day column starts at 01.
            info.findViewById(R.id.ll_birthday).performClick();
            // Because the day column starts at 01, row 7 is day 08, so 1990-05-07 becomes
            // 1990-05-08.
            pick(2, 7);
            TestHelper.await(() -> "1990-05-08".equals(text(info, R.id.tv_birthday)));
            // The new birthday must also be stored locally under the birthday key, not only
            // displayed.
            assertEquals("1990-05-08", PreferencesUtils.getString(info, "birthday"));
        } finally {
            // The demo account is shared by every test: its profile goes back as seeded.
            RequestDataUtils.requestForEditInformationNickName(appKey, phone, "演示用户").blockingFirst();
            RequestDataUtils.requestForEditUserName(appKey, phone, "张三").blockingFirst();
            RequestDataUtils.requestForEditInformationSex(appKey, phone, "男").blockingFirst();
            RequestDataUtils.requestForEditBirthday(appKey, phone, "1990-05-07").blockingFirst();
        }
    }

    @Test
    public void blankOrLongNamesAreRefusedBeforeSending() {
        TestHelper.login();
        NickActivity nick = Robolectric.buildActivity(NickActivity.class).setup().get();
        ((EditText) nick.findViewById(R.id.et_name)).setText(" ");
        nick.findViewById(R.id.bt_save).performClick();
        assertEquals("请输入您的昵称", TestHelper.message());

        UserNameActivity name = Robolectric.buildActivity(UserNameActivity.class).setup().get();
        EditText userName = name.findViewById(R.id.et_name);
        userName.setText("");
        name.findViewById(R.id.bt_save).performClick();
        assertEquals("请输入您的姓名", TestHelper.message());
        // Eleven characters, one more than the ten the message allows.
        userName.setText("一二三四五六七八九十十");
        name.findViewById(R.id.bt_save).performClick();
        assertEquals("请输入10位字符以内的用户名", TestHelper.message());
        assertFalse(nick.isFinishing() || name.isFinishing());
        // The refused names never reached storage: the stored userName is still the seeded 张三.
        assertEquals("张三", PreferencesUtils.getString(name, "userName"));
    }
}
