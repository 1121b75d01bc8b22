/*
 * Button that runs a countdown for requesting a code. A click reaches the listener only while
 * count is 60, and onStart disables the button and starts a one-second Timer. The timer thread
 * counts down and posts to a Handler. The Handler updates the text on the main thread and, after
 * zero, restores the saved text, cancels the timer and resets count to 60.
 */
package com.prirotia.client.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import com.prirotia.client.R;

import java.util.Timer;
import java.util.TimerTask;

public class TimerButton extends AppCompatButton implements View.OnClickListener {
    private int count = 60;
    private Timer timer;
    private OnTimerCLickListener listener;
    /**
     * The constructor replaces this with the text from XML or style, and onFinish restores it.
     */
    private String text = "获取验证码";
    private String loading = "等待重试";

    public interface OnFailListener {
        void onFail();
    }

    public interface OnSuccessListener {
        void onSuccess();
    }

    public void addTimerClickListener(OnTimerCLickListener l) {
        listener = l;
    }

    public TimerButton(Context context) {
        this(context, null);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
        text = getText().toString();
    }


    @Override
    public void onClick(View v) {
        // Count is 60 only when no countdown is running, so clicks during one are ignored. The
        // listener must be set before the first click.
        if (count == 60) {
            listener.onClick();
        }
    }

    /**
     * Runs on the main thread. A what of 0 shows the seconds in obj, and a what of 1 ends the
     * countdown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                setText(loading.concat("(" + msg.obj + "s)"));
                setTextColor(ContextCompat.getColor(getContext(), R.color.base_hint_text_color));
            } else if (msg.what == 1) {
                // The null check makes any later finish message do nothing once the timer is
                // cleared.
                if (timer != null) {
                    onFinish();
                    timer.cancel();
                    timer = null;
                    count = 60;
                }
            }
        }
    };

    public void onStart() {
        setEnabled(false);
        start();
    }

    private void start() {
        // Starts only when the button is disabled and no timer exists; otherwise it re-enables the
        // button. Starting from 60, the first tick at once shows 59, and the tick at 60 seconds
        // drops count to -1 and posts the finish message.
        if (!isEnabled() && timer == null) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    count--;
                    if (count >= 0) {
                        handler.sendMessage(handler.obtainMessage(0, count));
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }, 0, 1000);
        } else {
            setEnabled(true);
        }

    }


    private void onFinish() {
        setText(text);
        setEnabled(true);
        setTextColor(ContextCompat.getColor(getContext(), R.color.base_get_code_color));
    }

    public interface OnTimerCLickListener {
        void onClick();
    }
}
