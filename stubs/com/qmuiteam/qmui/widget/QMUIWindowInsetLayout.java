// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui), which no registry serves: the frame an
// activity puts its fragments in; window insets reach the children that fit system windows.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class QMUIWindowInsetLayout extends FrameLayout {
    public QMUIWindowInsetLayout(Context context) {
        super(context);
    }
}
