// Stand-in for QMUI Android 1.x (com.qmuiteam.qmui), which no registry serves: a dialog with a
// title, a message and a row of action buttons; a button calls its listener with the dialog and
// the action's index (the listener dismisses the dialog itself).
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class MessageDialogBuilder {
        private final Context mContext;
        private final List<QMUIDialogAction> mActions = new ArrayList<>();
        private String mTitle;
        private CharSequence mMessage;

        public MessageDialogBuilder(Context context) {
            mContext = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            mActions.add(new QMUIDialogAction(text, listener));
            return this;
        }

        public QMUIDialog show() {
            final QMUIDialog dialog = new QMUIDialog(mContext);
            int padding = QMUIDisplayHelper.dp2px(mContext, 20);
            LinearLayout content = new LinearLayout(mContext);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, padding, padding, padding / 2);
            if (mTitle != null) {
                TextView title = new TextView(mContext);
                title.setText(mTitle);
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                content.addView(title);
            }
            if (mMessage != null) {
                TextView message = new TextView(mContext);
                message.setText(mMessage);
                message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                message.setPadding(0, padding / 2, 0, padding / 2);
                content.addView(message);
            }
            LinearLayout actions = new LinearLayout(mContext);
            actions.setGravity(Gravity.END);
            for (int i = 0; i < mActions.size(); i++) {
                final QMUIDialogAction action = mActions.get(i);
                final int index = i;
                Button button = new Button(mContext);
                button.setText(action.text);
                button.setOnClickListener(v -> action.listener.onClick(dialog, index));
                actions.addView(button);
            }
            content.addView(actions);
            dialog.setContentView(content);
            dialog.show();
            return dialog;
        }
    }
}
