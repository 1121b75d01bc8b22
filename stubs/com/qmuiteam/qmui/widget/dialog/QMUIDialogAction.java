// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui), which no registry serves: one button of a
// QMUIDialog and what its click does.
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    final CharSequence text;
    final ActionListener listener;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    public QMUIDialogAction(CharSequence text, ActionListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
