// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry serves:
// the x axis, its labels drawn over (TOP, the default) or under (BOTTOM) the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
