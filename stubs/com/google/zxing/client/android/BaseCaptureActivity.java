// Stand-in for the ZxingLite capture base activity (no registry serves it). A camera is a device:
// this one "scans" the text named by the starting intent's extra "scan_text", else by the System
// property "scan.text", each time the activity resumes; with neither set nothing is scanned.
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;

public abstract class BaseCaptureActivity extends Activity implements SurfaceHolder.Callback {
    private static final int BEEP_MS = 150;

    public CameraManager cameraManager;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            String text = getIntent().getStringExtra("scan_text");
            if (text == null) {
                text = System.getProperty("scan.text");
            }
            if (text != null) {
                dealDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null, 1f);
            }
        }
    };

    public abstract SurfaceView getSurfaceView();

    public abstract void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    @Override
    protected void onResume() {
        super.onResume();
        if (cameraManager == null) {
            cameraManager = new CameraManager(getApplication());
        }
        // Decoding happens after the preview starts, so the result comes after onResume returns.
        handler.post(scan);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(scan);
        super.onPause();
    }

    public void playBeepSoundAndVibrate(boolean playBeep, boolean vibrate) {
        if (playBeep) {
            final ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tone.release();
                }
            }, BEEP_MS);
        }
        if (vibrate) {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(BEEP_MS);
        }
    }

    // The stand-in has no camera preview to start or stop on the surface.
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
