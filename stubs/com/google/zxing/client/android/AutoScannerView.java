// Stand-in for the ZxingLite scanner overlay (no registry serves it): draws the camera manager's
// framing rectangle as a plain frame.
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.client.android.camera.CameraManager;

public class AutoScannerView extends View {
    private final Paint paint = new Paint();
    private CameraManager cameraManager;

    public AutoScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager != null) {
            canvas.drawRect(cameraManager.getFramingRect(), paint);
        }
    }
}
