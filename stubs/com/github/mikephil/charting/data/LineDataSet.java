// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry serves:
// the points of one line and how it is drawn (sizes in dp). The label is not drawn (no legend),
// and nothing is highlighted (the chart has no touch gestures).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public class LineDataSet {
    private final List<Entry> mValues;
    private int mColor = Color.rgb(140, 234, 255);
    private int mCircleColor = Color.rgb(140, 234, 255);
    private boolean mDrawCircleHole = true;
    private float mLineWidth = 1f;
    private float mValueTextSize = 9f;
    private int mValueTextColor = Color.BLACK;
    private boolean mVisible = true;
    private IValueFormatter mValueFormatter = (value, entry, dataSetIndex, viewPortHandler) -> String.valueOf(value);

    public LineDataSet(List<Entry> values, String label) {
        mValues = values;
    }

    public List<Entry> getValues() {
        return mValues;
    }

    /** The line is drawn in the first colour. */
    public void setColors(int... colors) {
        mColor = colors[0];
    }

    public int getColor() {
        return mColor;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setHighLightColor(int color) {
    }

    public void setHighlightEnabled(boolean enabled) {
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
