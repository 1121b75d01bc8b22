/*
 * Shared line-chart setup; the one setting applied moves the x-axis labels under the chart.
 */
package com.prirotia.client.utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;

/**
 * 折线图的公共设置（电费、电量两个图表共用）。
 */
public class ChartUtils {

    /**
     * x 轴标签放在图表下方。
     */
    public static void initChart(LineChart chart) {
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
    }
}
