/*
 * An item decoration for a linear RecyclerView. getItemOffsets reserves a strip after each item as
 * thick as the drawable, and onDraw paints the drawable into each strip. Both methods branch on
 * the orientation given at construction.
 */
package com.prirotia.client.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView的分割线：每一项后面画一个drawable
 * VERTICAL lists get a line under each item, HORIZONTAL lists one to the right.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private int orientation;
    private Drawable divider;

    /**
     * @param orientation LinearLayoutManager.VERTICAL 或 HORIZONTAL
     * @param drawableId  分割线的drawable，它的高(宽)为线的粗细
     */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any value other than VERTICAL is treated as horizontal.
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Example: a drawable 2 px high adds 2 px below every item, the last one included.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are walked, so dividers follow what is on screen, and onDraw
        // paints beneath the item views.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip starts past the child's bottom margin, matching the space the offset
                // reserved, and spans the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin;
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
