/*
 * Serves as a sample screen that reads a stored start time in milliseconds and records the current
 * date string when it starts. When the bt_change button is pressed, it starts a timer that logs,
 * once a second, the time elapsed since that recorded date. At most one timer runs at a time, and
 * it is stopped both in finish and in onDestroy.
 */
package com.prirotia.client.ui.main.activity;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityDemoBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.base.Bookends;
import com.prirotia.client.utils.DateUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 示例模板
 */

public class DemoActivity extends BaseActivity implements View.OnClickListener {
    ActivityDemoBinding binding;
    /**
     * A null value means no timer is running, which lets start and stop be called repeatedly
     * without creating or cancelling twice.
     */
    private Timer rechargeTime;
    //启动时间
    String date;


    @Override
    public void refreshView() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_demo;
    }

    @Override
    protected void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_demo);
        //初始化组件事件
        binding.setEvent(this);
        //获取启动的时间的毫秒时间
        time = PreferencesUtils.getLong(this, "time");
        // Captured once at startup, this string serves as the fixed start point that every timer
        // tick measures against.
        date = DateUtil.getCurrentDate(DateUtil.yearMonthDayTimeFormat);
        LogUtils.i("开始时间" + date);
        DateUtil.getCurrentDate(DateUtil.yearMonthDayTimeFormat);

    }

    @Override
    protected void onBundleData() {

    }

    /**
     * Milliseconds read from the "time" preference in init.
     */
    long time;

    private Bookends<DemoAdapter> bookends;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //测试按钮
            case R.id.bt_change:
                //获取充电的时间差
                long curTime = System.currentTimeMillis() - time;
                //计算时差
                startRechargeTimer(curTime);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Stops the timer as soon as the activity is finishing, so that ticks do not keep logging
        // while it closes.
        stopRechargeTimer();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also stops it when the activity goes without finish, e.g. when it is recreated.
        stopRechargeTimer();
    }

    /**
     * Runs on the Timer's own background thread, not the UI thread, so it only logs.
     */
    class RechargeTimerTask extends TimerTask {
        public long time;

        public RechargeTimerTask(long time) {
            this.time = time;
        }

        @Override
        public void run() {
            String curDate = DateUtil.getCurrentDate(DateUtil.yearMonthDayTimeFormat);
            // Both strings use the same format, which lets the difference be computed between the
            // startup date and the current moment.
            String dat = DateUtil.getDifferenceTime(date, curDate);
            LogUtils.i("time=" + dat);
        }
    }

    /**
     * 开始计时
     *
     * @param time 毫秒
     */
    public void startRechargeTimer(long time) {
        if (rechargeTime == null) {
            rechargeTime = new Timer();
            // Starts with no delay and repeats every 1000 ms. Because the rate is fixed, ticks
            // that run late are run in quick succession to catch up.
            rechargeTime.scheduleAtFixedRate(new RechargeTimerTask(time), 0, 1000);
        }
    }

    /**
     * 停止充电
     */
    public void stopRechargeTimer() {
        if (rechargeTime != null) {
            LogUtils.i("结束充电----->");
            // A cancelled Timer cannot schedule again, so the field is reset to null and the next
            // start creates a fresh Timer.
            rechargeTime.cancel();
            rechargeTime = null;
        }
    }
}
