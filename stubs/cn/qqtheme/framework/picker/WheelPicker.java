// Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), which no registry serves: the popup
// shared by the pickers, a dialog at the bottom of the screen with the app's header view over the
// picker's columns. A column is a list with the chosen row checked. The header (with its cancel
// and confirm buttons) is the caller's, so the title and cancel text of the library's own header
// have nowhere to show.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public abstract class WheelPicker {
    protected final Activity activity;
    private final Dialog dialog;
    private View headerView;
    private int animationStyle;
    private boolean fitsSystemWindows;
    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int textColor = Color.BLACK;
    private int dividerColor = Color.LTGRAY;

    public WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The columns under the header. */
    protected abstract View makeCenterView();

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setFitsSystemWindows(boolean fitsSystemWindows) {
        this.fitsSystemWindows = fitsSystemWindows;
    }

    public void setTitleText(CharSequence titleText) {
    }

    public void setCancelTextColor(int color) {
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setFitsSystemWindows(fitsSystemWindows);
        root.setBackgroundColor(Color.WHITE);
        if (headerView != null) {
            root.addView(headerView);
        }
        root.addView(makeCenterView());
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(animationStyle);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** A column about five rows tall; a tap on a row checks it and calls listener. */
    protected ListView createColumn(AdapterView.OnItemClickListener listener) {
        ListView column = new ListView(activity);
        column.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        column.setDivider(new ColorDrawable(dividerColor));
        column.setDividerHeight(1);
        column.setOnItemClickListener(listener);
        int height = (int) (220 * activity.getResources().getDisplayMetrics().density);
        column.setLayoutParams(new LinearLayout.LayoutParams(0, height, 1));
        return column;
    }

    /** Puts the rows into the column, with row selected checked and scrolled to. */
    protected void setColumnItems(ListView column, List<String> items, int selected) {
        column.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(textColor);
                return view;
            }
        });
        column.setItemChecked(selected, true);
        column.setSelection(selected);
    }
}
