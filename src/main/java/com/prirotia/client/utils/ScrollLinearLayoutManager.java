/*
 * A vertical linear layout manager that refuses vertical scrolling, so drags pass up to an
 * enclosing scrollable parent.
 */
package com.prirotia.client.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在可滚动列表里的列表：自身不纵向滚动，由外层列表滚动
 */
public class ScrollLinearLayoutManager extends LinearLayoutManager {

    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
