/*
 * Gives every RecyclerView item the same margin on all four sides.
 */
package com.prirotia.client.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView每一项四周的间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    /**
     * @param space 间距(px)
     */
    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Neighbouring offsets add up: with space 8, two adjacent items sit 16 px apart while the
        // list edges get 8.
        outRect.set(space, space, space, space);
    }
}
