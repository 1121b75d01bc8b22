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
import com.prirotia.client.ui.me.bill.fragment.MoneyFragment;
import com.prirotia.client.utils.ChartUtils;
import com.prirotia.client.utils.DateUtil;

import java.util.ArrayList;

/**
 * Shows charge money per month as a line chart, built from the JSON string given to the
 * constructor, with one point for each item in the parsed object list.
 */
public class FragmentMoneyVM {
    private MoneyFragment fragment;
    private FragmentMoneyBinding binding;
    private String[] month;

    public FragmentMoneyVM(MoneyFragment fragment, FragmentMoneyBinding binding, String result) {
        this.fragment = fragment;
        this.binding = binding;
        initChar(result);
    }

    private void initChar(String result) {
        ChartUtils.initChart(binding.chart);
        Gson gson = new Gson();
        RecentBillDataInfo info = gson.fromJson(result, RecentBillDataInfo.class);

        setData(info);
    }

    public void setData(RecentBillDataInfo info) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        // Labels are stored at the same index i that becomes each entry's x value, so the axis
        // formatter can look a label up by x.
        month = new String[info.getObject().size()];

        for (int i = 0; i < info.getObject().size(); i++) {
            // chargeMoney arrives as text. A value that is not a number throws
            // NumberFormatException, and then no chart data is set.
            float val = Float.parseFloat(info.getObject().get(i).getChargeMoney());
            values.add(new Entry(i, val));
            // The month field is 1-based, so "3" maps to position 2.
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
        set1.setValueTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.base_yellow_color));
        set1.setHighLightColor(ContextCompat.getColor(fragment.getActivity(), R.color.base_yellow_color));
        set1.setHighlightEnabled(false);

        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Prints the float as is, so 12.5f shows "12.5" and 12f shows "12.0".
                return String.valueOf(value);
            }
        });
        // x axis labels are the month names of the entries
        binding.chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // x values run from 0 to size-1, so labels exist only inside that range; with one
                // month the axis spans -1 to 1 and its end labels stay blank. The cast truncates a
                // fractional x to the index below it.
                int index = (int) value;
                return index >= 0 && index < month.length ? month[index] : "";
            }
        });
        LineData data = new LineData(set1);
        XAxis xAxis = binding.chart.getXAxis();

        // Forcing exactly one label per entry spreads the labels evenly from 0 to size-1, so each
        // lands on an entry's whole-number x (with one entry, two labels at -1 and 1).
        xAxis.setLabelCount(info.getObject().size(), true);

        binding.chart.setData(data);
        binding.chart.invalidate();
        binding.chart.notifyDataSetChanged();
    }
}
