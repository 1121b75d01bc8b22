// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui), which no registry serves: a row of tabs of
// equal width (text, optionally with an icon above it that changes when selected), an optional
// indicator under or over the selected tab, selection listeners, and a link to a ViewPager.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {
    /** Tabs share the width equally (the only mode of this stand-in). */
    public static final int MODE_FIXED = 1;

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private int mSelectedIndex = -1;
    private int mNormalColor = Color.GRAY;
    private int mSelectedColor = Color.BLUE;
    private boolean mHasIndicator = true;
    private boolean mIndicatorTop;
    private boolean mIndicatorWidthAdjustContent = true;
    private Drawable mIndicatorDrawable = new ColorDrawable(Color.BLUE);
    private ViewPager mViewPager;

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }

    public static class Tab {
        private final Drawable normalIcon;
        private final Drawable selectedIcon;
        private final CharSequence text;
        private TextView view;

        public Tab(CharSequence text) {
            this(null, null, text, false);
        }

        /** The icon colour is never changed here: the two drawables are shown as they are. */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
        }
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /** MODE_FIXED is the only mode here, so there is nothing to switch. */
    public void setMode(int mode) {
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        refresh();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        refresh();
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        invalidate();
    }

    /** true puts the indicator over the tabs, false under them. */
    public void setIndicatorPosition(boolean top) {
        mIndicatorTop = top;
        invalidate();
    }

    /** true makes the indicator as wide as the tab's text, false as wide as the tab. */
    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        mIndicatorWidthAdjustContent = adjustContent;
        invalidate();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        mIndicatorDrawable = drawable;
        invalidate();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    public QMUITabSegment addTab(Tab tab) {
        final int index = mTabs.size();
        tab.view = new TextView(getContext());
        tab.view.setText(tab.text);
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = QMUIDisplayHelper.dp2px(getContext(), 6);
        tab.view.setPadding(0, padding, 0, padding);
        tab.view.setOnClickListener(v -> selectTab(index));
        mTabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        refresh();
        return this;
    }

    /** Selects the tab (and the linked pager's page) and tells the listeners. */
    public void selectTab(int index) {
        if (index == mSelectedIndex) {
            for (OnTabSelectedListener listener : mListeners) {
                listener.onTabReselected(index);
            }
            return;
        }
        int previous = mSelectedIndex;
        mSelectedIndex = index;
        refresh();
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index);
        }
        for (OnTabSelectedListener listener : mListeners) {
            if (previous != -1) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(index);
        }
    }

    /** Tab and page follow each other. The tabs come from addTab, not from the adapter's titles. */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(viewPager.getCurrentItem());
    }

    private void refresh() {
        for (int i = 0; i < mTabs.size(); i++) {
            Tab tab = mTabs.get(i);
            boolean selected = i == mSelectedIndex;
            tab.view.setTextColor(selected ? mSelectedColor : mNormalColor);
            tab.view.setCompoundDrawablesWithIntrinsicBounds(null, selected ? tab.selectedIcon : tab.normalIcon, null, null);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mHasIndicator || mSelectedIndex < 0 || mSelectedIndex >= mTabs.size()) {
            return;
        }
        TextView view = mTabs.get(mSelectedIndex).view;
        int width = view.getWidth();
        if (mIndicatorWidthAdjustContent) {
            width = Math.min(width, (int) view.getPaint().measureText(view.getText().toString()));
        }
        int left = view.getLeft() + (view.getWidth() - width) / 2;
        int height = mIndicatorDrawable.getIntrinsicHeight() > 0 ? mIndicatorDrawable.getIntrinsicHeight() : QMUIDisplayHelper.dp2px(getContext(), 2);
        int top = mIndicatorTop ? 0 : getHeight() - height;
        mIndicatorDrawable.setBounds(left, top, left + width, top + height);
        mIndicatorDrawable.draw(canvas);
    }
}
