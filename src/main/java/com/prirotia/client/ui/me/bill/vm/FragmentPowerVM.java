/*
 * Plots recent bill data as a yellow line chart with touch turned off. The constructor stores the
 * raw JSON result, and initChar styles the chart, parses the JSON into RecentBillDataInfo and
 * passes it to setData. setData turns each record into one point whose y is its charge amount and
 * whose x is its list position. It also rebuilds the month array, which the x axis formatter reads
 * whenever labels are drawn.
 */
package com.prirotia.client.ui.me.bill.vm;

import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.gson.Gson;
import com.prirotia.client.R;
import com.prirotia.client.databinding.FragmentMoneyBinding;
import com.prirotia.client.entity.RecentBillDataInfo;
import com.prirotia.client.ui.me.bill.fragment.PowerFragment;
import com.prirotia.client.utils.ChartUtils;
import com.prirotia.client.utils.DateUtil;

import java.util.ArrayList;

public class FragmentPowerVM {
    private PowerFragment fragment;
    private FragmentMoneyBinding binding;
    /**
     * Month labels indexed by entry position; setData replaces the array on each call, so the
     * labels always follow the data last plotted.
     */
    private String[] month;
    private String result;

    public FragmentPowerVM(PowerFragment fragment, FragmentMoneyBinding binding, String result) {
        this.fragment = fragment;
        this.binding = binding;
        // The JSON is kept in a field so initChar can parse it without taking an argument.
        this.result = result;
        initChar();
    }

    private void initChar() {
        ChartUtils.initChart(binding.chart);
        // With touch disabled the chart cannot be dragged, zoomed or tapped; the chart setup comes
        // from ChartUtils.initChart.
        binding.chart.setTouchEnabled(false);
        Gson gson = new Gson();
        // Gson maps the JSON onto RecentBillDataInfo, and setData then reads the record list from
        // getObject().
        RecentBillDataInfo info = gson.fromJson(result, RecentBillDataInfo.class);

        setData(info);
    }

    public void setData(RecentBillDataInfo info) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        month = new String[info.getObject().size()];

        // Each record becomes the point (i, amount). Its month field counts from 1 while
        // getMonthByPosition takes a 0-based position, so "3" gives position 2. A non-numeric
        // amount or month makes parseFloat or parseInt throw NumberFormatException, and nothing
        // gets plotted.
        for (int i = 0; i < info.getObject().size(); i++) {
            float val = Float.parseFloat(info.getObject().get(i).getChargeAmount());
            values.add(new Entry(i, val));
            String monthP = DateUtil.getMonthByPosition(Integer.parseInt(info.getObject().get(i).getMonth()) - 1);
            month[i] = monthP;
        }
        LineDataSet set1 = new LineDataSet(values, "");

        // yellow lines and points
        set1.setColors(new int[]{ContextCompat.getColor(fragment.getActivity(), R.color.base_yellow_color)});
        set1.setCircleColor(ContextCompat.getColor(fragment.getActivity(), R.color.base_yellow_color));

        // line thickness and value text size
        set1.setDrawCircleHole(false);
        set1.setLineWidth(2f);
        set1.setValueTextSize(12f);
        set1.setVisible(true);
        set1.setValueTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.base_yellow_color));
        set1.setHighLightColor(ContextCompat.getColor(fragment.getActivity(), R.color.base_yellow_color));
        set1.setHighlightEnabled(false);

        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Point labels use the plain float text, so 30 shows as "30.0" and 12.5 as "12.5".
                return String.valueOf(value);
            }
        });
        // x axis labels are the month names of the entries
        binding.chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Valid only for x from 0 to size-1, the positions given to the entries above; with
                // one month the axis spans -1 to 1 and its end labels stay blank.
                int index = (int) value;
                return index >= 0 && index < month.length ? month[index] : "";
            }
        });
        LineData data = new LineData(set1);
        XAxis xAxis = binding.chart.getXAxis();

        // Forcing size labels places one on each whole-number x from 0 to size-1 (with one
        // entry, two labels at -1 and 1).
        xAxis.setLabelCount(info.getObject().size(), true);
        // The chart gets the new data, then is redrawn and told its data changed so it
        // recalculates from the new set.
        binding.chart.setData(data);

        binding.chart.invalidate();
        binding.chart.notifyDataSetChanged();

    }
}
