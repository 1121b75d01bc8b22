// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui), which no registry serves: a popup list
// (the given adapter) shown centred above or below an anchor view. No show/hide animation.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class QMUIListPopup {
    public static final int DIRECTION_TOP = 0;

    private final Context mContext;
    private final BaseAdapter mAdapter;
    private int mDirection;
    private PopupWindow mWindow;

    /** direction: DIRECTION_TOP (0) above the anchor, otherwise below it. */
    public QMUIListPopup(Context context, int direction, BaseAdapter adapter) {
        mContext = context;
        mDirection = direction;
        mAdapter = adapter;
    }

    public void create(int width, int maxHeight, AdapterView.OnItemClickListener onItemClickListener) {
        ListView listView = new ListView(mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(onItemClickListener);
        mWindow = new PopupWindow(listView, width, maxHeight, true);
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mWindow.setOutsideTouchable(true);
    }

    /** Animations are not played by this stand-in. */
    public void setAnimStyle(int animStyle) {
    }

    public void setPreferredDirection(int direction) {
        mDirection = direction;
    }

    public void show(View anchor) {
        int x = (anchor.getWidth() - mWindow.getWidth()) / 2;
        int y = mDirection == DIRECTION_TOP ? -anchor.getHeight() - mWindow.getHeight() : 0;
        mWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        mWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mWindow.setOnDismissListener(listener);
    }
}
