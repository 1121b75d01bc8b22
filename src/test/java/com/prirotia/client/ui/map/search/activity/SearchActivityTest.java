/*
 * Robolectric tests of station search, opened from the search box on the main screen. open taps
 * the box, takes the SearchActivity started next and idles the looper. search types text into the
 * field and fires IME_ACTION_SEARCH on it, as the keyboard's search key would. result reads the
 * count label and returns null while that label is missing, so it can be polled. Results are read
 * from the list inside the state frame, while recent searches live in a separate frame.
 */
package com.prirotia.client.ui.map.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirotia.client.R;
import com.prirotia.client.TestHelper;
import com.prirotia.client.ui.main.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J14: search stations by name; recent searches are kept and can be searched again. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private static SearchActivity open(MainActivity main) {
        main.findViewById(R.id.et_search).performClick();
        SearchActivity search = TestHelper.next(main, SearchActivity.class);
        // Idling runs the screen's posted setup work before the test touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    private static void search(SearchActivity search, String text) {
        EditText input = search.findViewById(R.id.et_search);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String result(SearchActivity search) {
        TextView result = search.findViewById(R.id.tv_result);
        return result == null ? null : result.getText().toString();
    }

    private static RecyclerView results(SearchActivity search) {
        // The results list is looked up inside state_frame_layout.
        return search.findViewById(R.id.state_frame_layout).findViewById(R.id.recyclerView);
    }

    @Test
    public void searchedNameIsFoundAndKeptAsRecent() {
        MainActivity main = TestHelper.located();
        SearchActivity search = open(main);
        // Spaces around the text are trimmed. The search finds one station, and the recent entry
        // is kept as 科技园 without the spaces.
        search(search, " 科技园 ");
        TestHelper.await(() -> "搜索到1条结果".equals(result(search)));
        assertNotNull(TestHelper.findText(results(search), "南山科技园充电站"));
        search.findViewById(R.id.tv_cancel).performClick();

        SearchActivity again = open(main);
        // The recent entry is looked up in frame_layout. Tapping it fills the box and runs the
        // search again.
        TextView recent = TestHelper.findText(again.findViewById(R.id.frame_layout), "科技园");
        recent.performClick();
        assertEquals("科技园", ((EditText) again.findViewById(R.id.et_search)).getText().toString());
        TestHelper.await(() -> "搜索到1条结果".equals(result(again)));
    }

    @Test
    public void blankTextIsNotSearchedAndAnUnknownNameFindsNothing() {
        SearchActivity search = open(TestHelper.located());
        // Blank input sends no search; a dialog with the prompt is shown instead.
        search(search, "  ");
        Dialog first = ShadowDialog.getLatestDialog();
        assertNotNull(TestHelper.findText(first.getWindow().getDecorView(), "请输入搜索内容"));
        // A second message within 1.5 s: each closes by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        search(search, "  ");
        // At 3 s both dialogs must be closed. The first opened at 0 s and the second at 1 s, so
        // each has been open longer than 1.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // An unknown name gives a count of 0 and shows the empty-list text.
        search(search, "火星");
        TestHelper.await(() -> "搜索到0条结果".equals(result(search)));
        assertNotNull(TestHelper.findText(results(search), "没有找到相关的充电站"));
    }

    @Test
    public void resultsComeInPages() {
        SearchActivity search = open(TestHelper.located());
        search(search, "充电站");
        TestHelper.await(() -> "搜索到20条结果".equals(result(search)));
        RecyclerView list = results(search);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Twenty matches arrive ten per page: 10 at first, then 20 once scrolling to the last item
        // loads the second page.
        assertEquals(10, rows.getData().size());
        list.scrollToPosition(rows.getItemCount() - 1);
        TestHelper.await(() -> rows.getData().size() == 20);
    }

    /** A next page the server refuses (it no longer knows the app's key) can be asked again. */
    @Test
    public void aRefusedPageIsAskedAgainFromTheFooter() {
        SearchActivity search = open(TestHelper.located());
        search(search, "充电站");
        TestHelper.await(() -> "搜索到20条结果".equals(result(search)));
        RecyclerView list = results(search);
        // Retrying from the refused-page footer must still end with all 20 results.
        TestHelper.refusedFooter(list).performClick();
        TestHelper.await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 20);
    }
}
