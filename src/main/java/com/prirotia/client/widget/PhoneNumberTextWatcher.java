/*
 * Text view that shows an 11-character value split into groups of 3, 4 and 4, styled through an
 * HTML font tag.
 */
package com.prirotia.client.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class PhoneNumberTextWatcher extends AppCompatTextView {
    public PhoneNumberTextWatcher(Context context) {
        this(context, null);
    }

    public PhoneNumberTextWatcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneNumberTextWatcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public void setTextContent(CharSequence text, TextView.BufferType type) {
        // Text that is null or not exactly 11 characters long leaves the current text as it is.
        if (null != text && text.length() > 0 && text.length() == 11) {
            // For 12345678901 the parts are 123, 4567 and 8901, shown as 123 4567 8901.
            CharSequence part1 = text.subSequence(0, 3);
            CharSequence part2 = text.subSequence(3, 7);
            CharSequence part3 = text.subSequence(7, 11);
            StringBuilder builder = new StringBuilder();
            builder.append("<font color=\"#282828\" ")
                    .append("font size=\"6\">")
                    .append(part1).append(" ")
                    .append(part2).append(" ")
                    .append(part3)
                    .append("</font>");
            // Html.fromHtml turns the markup into styled text, so only the digits and spaces
            // appear.
            setText(Html.fromHtml(builder.toString()));
        }
    }
}
