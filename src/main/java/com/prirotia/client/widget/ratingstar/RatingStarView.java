/*
 * Draws five stars side by side and lets touch set a rating between 0 and 5. setRating clamps the
 * value and invalidates. onDraw builds all the stars into one path from createStar's vertex rings,
 * paints it grey, then paints it again in gold, clipped to the rated width. onTouchEvent turns the
 * touch x into a whole-star rating through setRating.
 */
package com.prirotia.client.widget.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分控件：五颗星，按评分填充（小数部分按比例填充）；点击或滑动到第几颗星，评分就是几。
 * Each star is drawn from a ring of ten VertexF points, outer and inner corners in turn.
 */
public class RatingStarView extends View {
    private static final int STAR_COUNT = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // The value is clamped to 0..5, so a drag past either end gives 0 or 5.
        this.rating = Math.max(0f, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each star gets 24 dp: at density 2 the wanted size is 240 by 48 px plus padding, which
        // resolveSize fits to the parent's limit.
        int star = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float starWidth() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
    }

    /**
     * 以 (cx, cy) 为中心、外接圆半径为 radius 的星形顶点环，从正上方的顶点开始，最后一个顶点的 next 指回第一个。
     */
    private VertexF createStar(float cx, float cy, float radius) {
        VertexF first = null;
        VertexF last = null;
        for (int i = 0; i < 10; i++) {
            // Even steps are outer points and odd steps are inner points at 0.382 of the radius.
            // Each step turns 36 degrees, starting at -90, which is straight up on screen because
            // y grows downward.
            float r = i % 2 == 0 ? radius : radius * 0.382f;
            double angle = Math.toRadians(-90 + 36 * i);
            VertexF vertex = new VertexF(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)));
            if (first == null) {
                first = vertex;
            } else {
                last.next = vertex;
            }
            last = vertex;
        }
        last.next = first;
        return first;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = starWidth();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The radius is 90 percent of half the smaller of cell width and content height, leaving a
        // gap between stars.
        float radius = Math.min(width, height) / 2 * 0.9f;
        Path path = new Path();
        for (int i = 0; i < STAR_COUNT; i++) {
            VertexF first = createStar(getPaddingLeft() + width * (i + 0.5f), getPaddingTop() + height / 2, radius);
            path.moveTo(first.x, first.y);
            for (VertexF v = first.next; v != first; v = v.next) {
                path.lineTo(v.x, v.y);
            }
            path.close();
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawPath(path, paint);
        // 已评分的部分：只在评分宽度内再画一遍
        canvas.save();
        // Example: with 48 px cells and rating 3.5, the clip is 168 px wide, so three stars and
        // the left half of the fourth turn gold.
        canvas.clipRect(getPaddingLeft(), 0, getPaddingLeft() + width * rating, getHeight());
        paint.setColor(Color.rgb(255, 179, 0));
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // Every touch event, not only the release, sets the rating, so dragging updates it live.
        // At x of 60 px with 48 px cells, ceil(1.25) gives 2.
        setRating((float) Math.ceil((event.getX() - getPaddingLeft()) / starWidth()));
        return true;
    }
}
