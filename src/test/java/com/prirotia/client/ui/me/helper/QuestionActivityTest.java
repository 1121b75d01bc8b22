package com.prirotia.client.ui.me.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.prirotia.client.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J38: the FAQ opens at the question tapped in the help hub. */
@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    private static LinearLayoutManager open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class).putExtra("position", position);
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return (LinearLayoutManager) ((RecyclerView) activity.findViewById(R.id.rv_list)).getLayoutManager();
    }

    @Test
    public void scrollsToTheAskedQuestionWhichShowsItsPicture() {
        // On screen at the start: the question is brought to the top.
        assertEquals(2, open(2).findFirstVisibleItemPosition());
        // Below the screen: the question is brought into view.
        LinearLayoutManager list = open(4);
        assertEquals(4, list.findLastCompletelyVisibleItemPosition());
        assertEquals(View.VISIBLE, list.findViewByPosition(4).findViewById(R.id.iv_image).getVisibility());
    }
}
