// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), which no registry serves:
// keeps the data and draws it plainly: each visible data set as a polyline with a circle and a
// value label (through its IValueFormatter) at every point, and the x axis labels (through the
// axis' IAxisValueFormatter) spread evenly from the first to the last x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Unlike MPAndroidChart, where LineChart reaches ViewGroup through Chart, this stub extends View
 * directly.
 */
public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** This chart has no touch gestures (drag, zoom, highlight), so there is nothing to switch. */
    public void setTouchEnabled(boolean enabled) {
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setData(LineData data) {
        mData = data;
        notifyDataSetChanged();
    }

    /** Works out the x and y range of the visible data sets again; y starts at 0 at most. */
    public void notifyDataSetChanged() {
        // MPAndroidChart returns early here when no data is set, but this stub has no such check,
        // so it throws a NullPointerException when mData is null.
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = 0f;
        mYMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.isVisible()) {
                for (Entry e : set.getValues()) {
                    mXMin = Math.min(mXMin, e.getX());
                    mXMax = Math.max(mXMax, e.getX());
                    mYMin = Math.min(mYMin, e.getY());
                    mYMax = Math.max(mYMax, e.getY());
                }
            }
        }
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike MPAndroidChart, this stub draws only the lines, circles, value labels and x
        // labels, with no grid lines, y axis labels, legend or description.
        super.onDraw(canvas);
        if (mData == null || mXMin > mXMax) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float labelRoom = 24 * density;
        boolean axisAtBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        RectF content = mViewPortHandler.getContentRect();
        content.set(getPaddingLeft() + labelRoom, getPaddingTop() + labelRoom * (axisAtBottom ? 1 : 2),
                getWidth() - getPaddingRight() - labelRoom, getHeight() - getPaddingBottom() - (axisAtBottom ? labelRoom : 8 * density));

        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mData.getDataSets().size(); i++) {
            LineDataSet set = mData.getDataSets().get(i);
            if (!set.isVisible() || set.getValues().isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (Entry e : set.getValues()) {
                if (path.isEmpty()) {
                    path.moveTo(toX(e.getX()), toY(e.getY()));
                } else {
                    path.lineTo(toX(e.getX()), toY(e.getY()));
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * density);
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextSize(set.getValueTextSize() * density);
            for (Entry e : set.getValues()) {
                float x = toX(e.getX());
                float y = toY(e.getY());
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, 4 * density, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, 2 * density, mPaint);
                }
                mPaint.setColor(set.getValueTextColor());
                canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler), x, y - 8 * density, mPaint);
            }
        }

        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(10 * density);
        float labelY = axisAtBottom ? content.bottom + labelRoom * 0.7f : getPaddingTop() + labelRoom * 0.7f;
        int count = mXAxis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float value = count == 1 ? mXMin : mXMin + (mXMax - mXMin) * i / (count - 1);
            canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(value, mXAxis), toX(value), labelY, mPaint);
        }
    }

    private float toX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return mXMax == mXMin ? content.centerX() : content.left + (x - mXMin) / (mXMax - mXMin) * content.width();
    }

    private float toY(float y) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - mYMin) / (mYMax - mYMin) * content.height();
    }
}
