// Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), which no registry serves: picks one
// item of a list (shown by toString); the first item is chosen until the user taps another.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public T getSelectedItem() {
        return items.get(selectedIndex);
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        ListView column = createColumn((parent, view, position, id) -> selectedIndex = position);
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item.toString());
        }
        setColumnItems(column, texts, selectedIndex);
        layout.addView(column);
        return layout;
    }
}
