// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui), which no registry serves: a title bar with a
// centred title, image buttons on the left, text buttons on the right and a bottom divider.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITopBar extends RelativeLayout {
    private final LinearLayout mLeftLayout;
    private final LinearLayout mRightLayout;
    private final TextView mTitleView;
    private final View mDivider;

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 56));
        mLeftLayout = addSide(ALIGN_PARENT_LEFT);
        mRightLayout = addSide(ALIGN_PARENT_RIGHT);

        mTitleView = new TextView(context);
        mTitleView.setSingleLine();
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(Color.BLACK);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleView, titleParams);

        mDivider = new View(context);
        mDivider.setBackgroundColor(Color.LTGRAY);
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mDivider, dividerParams);
    }

    private LinearLayout addSide(int alignRule) {
        LinearLayout side = new LinearLayout(getContext());
        side.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(alignRule);
        addView(side, params);
        return side;
    }

    public TextView setTitle(String title) {
        mTitleView.setText(title);
        return mTitleView;
    }

    /** Adds an image button after the left buttons already there. */
    public ImageButton addLeftImageButton(int drawableResId, int viewId) {
        ImageButton button = new ImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableResId);
        button.setBackgroundColor(Color.TRANSPARENT);
        int size = QMUIDisplayHelper.dp2px(getContext(), 48);
        mLeftLayout.addView(button, new LinearLayout.LayoutParams(size, size));
        return button;
    }

    /** Adds a text button before the right buttons already there. */
    public Button addRightTextButton(String text, int viewId) {
        Button button = new Button(getContext());
        button.setId(viewId);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setBackgroundColor(Color.TRANSPARENT);
        mRightLayout.addView(button, 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return button;
    }

    public void setBackgroundDividerEnabled(boolean enabled) {
        mDivider.setVisibility(enabled ? VISIBLE : GONE);
    }
}
