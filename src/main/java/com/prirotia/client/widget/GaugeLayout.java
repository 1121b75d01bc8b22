/*
 * Shows a gauge from the inflated gauge_layout: a needle image turned by rotation animations, plus
 * text views for a value and its label. The constructor parks the needle at the start angle. Each
 * startAnimation call then swings it from the angle held in mStartDegrees to the angle mapped from
 * the new power, and stores that angle for the next call.
 */
package com.prirotia.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotia.client.R;

public class GaugeLayout extends RelativeLayout {

    private ImageView ivPoint;
    private TextView tvPower;
    private TextView tvPowerLabel;
    /**
     * Angle where the needle now rests, in degrees. Each animation starts here, so it must always
     * hold the last end angle.
     */
    private float mStartDegrees;
    /**
     * Degrees the needle turns per unit of power.
     */
    private final double multiple = 1.8;
    //初始角度
    private double startDegrees = -133;
    //中间点角度
    private double middleDegrees = 0;

    public GaugeLayout(Context context) {
        this(context, null);
    }

    public GaugeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStartDegrees = (float) startDegrees;
        View view = LayoutInflater.from(context).inflate(R.layout.gauge_layout, this);
        ivPoint = view.findViewById(R.id.iv_point);
        tvPower = view.findViewById(R.id.tv_power);
        tvPowerLabel = view.findViewById(R.id.tv_current_label);
        initViewAnimation();
    }

    public void initViewAnimation() {
        // A pivot of 1f, 1f relative to self is the image's bottom-right corner. Fill-after keeps
        // the needle at its end angle once this short animation ends.
        final RotateAnimation animation = new RotateAnimation(0, mStartDegrees, RotateAnimation.RELATIVE_TO_SELF, 1f, RotateAnimation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(10);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        ivPoint.startAnimation(animation);
    }

    public void setPowerLabel(String s) {
        tvPowerLabel.setText(s);
    }

    public void stPower(String s) {
        tvPower.setText(String.valueOf(s));
    }

    public void startAnimation(double power) {
        double end;
        // Values up to 75 count from the start angle and higher ones from the middle angle. For
        // example, 50 gives 1.8*50-133 = -43, 75 gives 2, and 100 gives 1.8*25+0 = 45.
        if (power <= 75) {
            end = multiple * power + startDegrees;
        } else {
            end = multiple * (power - 75) + middleDegrees;
        }
        RotateAnimation animation = new RotateAnimation(mStartDegrees, (float) end,
                RotateAnimation.RELATIVE_TO_SELF, 1f, RotateAnimation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(2000);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        ivPoint.startAnimation(animation);
        // Saved so the next call starts from here instead of snapping back.
        mStartDegrees = (float) end;
    }
}
