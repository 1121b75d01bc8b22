// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry serves:
// the data sets of a line chart.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<LineDataSet> mDataSets;

    public LineData(LineDataSet... dataSets) {
        mDataSets = Arrays.asList(dataSets);
    }

    public List<LineDataSet> getDataSets() {
        return mDataSets;
    }
}
