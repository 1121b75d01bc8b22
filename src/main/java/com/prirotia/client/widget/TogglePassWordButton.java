/*
 * Image button that flips a boolean flag on each click and reports the new value to one listener.
 * Since the flag starts false, the first click reports true.
 */
package com.prirotia.client.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.view.View;

public class TogglePassWordButton extends AppCompatImageButton implements View.OnClickListener {
    private OnShowListener listener;
    /**
     * Only onClick changes this flag, and there is no setter to force a value.
     */
    private boolean mbDisplayFlg = false;

    public interface OnShowListener {
        void onShow(boolean display);
    }

    public TogglePassWordButton(Context context) {
        this(context, null);
    }

    public TogglePassWordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TogglePassWordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }



    /**
     * Keeps one listener, and a later call replaces the earlier one.
     */
    public  void addOnShowListener(OnShowListener l){
        listener=l;
    }


    @Override
    public void onClick(View v) {
        if (mbDisplayFlg) {
            mbDisplayFlg = false;
        } else {
            mbDisplayFlg = true;
        }
        // Runs after the flip, so the listener gets the new state. It must be added through
        // addOnShowListener before the first click.
        listener.onShow(mbDisplayFlg);
    }
}
