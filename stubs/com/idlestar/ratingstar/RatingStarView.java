// Stand-in for AndroidRatingStar (com.idlestar.ratingstar), which no registry serves: five stars,
// filled up to the rating (fractions filled in part); a touch sets the rating to the star touched.
package com.idlestar.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingStarView extends View {
    private static final int STAR_COUNT = 5;
    private static final String STAR = "\u2605";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRating;

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRating(float rating) {
        mRating = Math.max(0f, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public float getRating() {
        return mRating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (18 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float starWidth() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = starWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        mPaint.setTextSize(Math.min(width, height));
        mPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = getPaddingTop() + (height - mPaint.ascent() - mPaint.descent()) / 2;
        for (int layer = 0; layer < 2; layer++) {
            canvas.save();
            if (layer == 1) {
                canvas.clipRect(getPaddingLeft(), 0, getPaddingLeft() + width * mRating, getHeight());
            }
            mPaint.setColor(layer == 0 ? Color.LTGRAY : Color.rgb(255, 179, 0));
            for (int i = 0; i < STAR_COUNT; i++) {
                canvas.drawText(STAR, getPaddingLeft() + width * (i + 0.5f), baseline, mPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        setRating((float) Math.ceil((event.getX() - getPaddingLeft()) / starWidth()));
        return true;
    }
}
