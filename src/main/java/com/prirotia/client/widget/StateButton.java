/*
 * Plain AppCompat button with one context constructor and no added behavior.
 */
package com.prirotia.client.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;

public class StateButton extends AppCompatButton {

    public StateButton(Context context) {
        super(context);

    }
}
