// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry serves:
// an axis: how many labels it shows and how they are written.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    private IAxisValueFormatter mAxisValueFormatter = (value, axis) -> String.valueOf(value);
    private int mLabelCount = 6;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }

    /** The labels are always spread evenly from the first to the last x, as with force = true. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }
}
