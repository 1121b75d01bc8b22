/*
 * Runs at app start: it fetches an app key from the server and then moves on to MainActivity after
 * one second, on success and error alike. init starts the request, and both RxTextObserver
 * callbacks end in showNextScreen, which posts to the shared Handler. onDestroy clears that
 * Handler.
 */
package com.prirotia.client.ui.login.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityLauncherBinding;
import com.prirotia.client.entity.AppKeyInfo;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.utils.SignUtils;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LauncherActivity extends BaseActivity {
    /**
     * Built with no Looper argument, so it posts to the thread that creates the activity, and the
     * delayed jump runs there.
     */
    private Handler handler = new Handler();

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {

        ActivityLauncherBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_launcher);

        requestForAppKey();

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onBundleData() {

    }

    private void requestForAppKey() {

        Date date = new Date();
        // One millisecond value is used both in the signed map and as a request argument, so the
        // two always agree.
        long timeStamp = date.getTime();

        Map<String, String> map = new HashMap<>();
        map.put("appSecret", "YOUR_APP_SECRET");
        map.put("timeStamp", String.valueOf(timeStamp));

        // The sign covers both map entries, and the request below passes the same secret and
        // timestamp next to it.
        String sign = SignUtils.createSign(map);

        RxTextObserver httpRxObserver = new RxTextObserver("requestForAppKey") {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // 网络请求异常处理
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                // An error still advances to the main screen, just without storing a new key.
                showNextScreen();
            }

            @Override
            protected void onSuccess(Object data) {
                // 正常处理
                BaseInfo baseInfo = new Gson().fromJson(data.toString(), BaseInfo.class);
                // The body is parsed twice: first as BaseInfo to read only the code, then, for
                // "200", as AppKeyInfo to reach the key.
                if (baseInfo.getCode().equals("200")) {
                    AppKeyInfo result = new Gson().fromJson(data.toString(), AppKeyInfo.class);
                    // Any other code skips this write, so whatever was stored under "appKey"
                    // before is left as it was.
                    PreferencesUtils.putString(LauncherActivity.this, "appKey", result.getObject().getAppKey());
                }
                // Called after both branches, so the app moves on whatever the response code.
                showNextScreen();
            }
        };
        // The subscription is tied to the activity's DESTROY event, so a user who switches away
        // meanwhile still moves on when back.
        HttpRxObservable.getObservable(RequestDataUtils.requestForAppKey("YOUR_APP_SECRET", String.valueOf(timeStamp), sign), this, ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }

    /**
     * Waits 1000 ms, then opens MainActivity and resets the stored "finish" and "state" flags to
     * false, unless the launcher has been closed meanwhile.
     */
    private void showNextScreen() {

        // 延时1秒跳转
        handler.postDelayed(new Runnable() {
            public void run() {

                // 直接进首页
                Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                // Calling finish after startActivity takes the launcher off the back stack, so
                // Back from the main screen does not return here.
                startActivity(intent);
                PreferencesUtils.putBoolean(LauncherActivity.this, "finish", false);
                PreferencesUtils.putBoolean(LauncherActivity.this, "state", false);
                finish();

            }
        }, 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message on this Handler, including the pending
        // jump posted by showNextScreen.
        handler.removeCallbacksAndMessages(null);
    }
}
