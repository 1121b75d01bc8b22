/*
 * Backs the SMS code step of registration. setMobile stores the phone, shows it grouped, sends a
 * code at once and starts the TimerButton countdown; tapping the timer later resends after a
 * format check. The entered code is validated by the server, and only then does SetPwdActivity
 * open with the same phone while this screen finishes. The phone field set by setMobile is shared
 * by every request.
 */
package com.prirotia.client.ui.login.vm;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRegisterCodeBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.login.activity.RegisterCodeActivity;
import com.prirotia.client.ui.login.activity.SetPwdActivity;
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.TimerButton;

import io.reactivex.disposables.Disposable;

public class ActivityRegisterCodeVM implements View.OnClickListener, TimerButton.OnTimerCLickListener {

    private RegisterCodeActivity activity;

    private ActivityRegisterCodeBinding binding;

    /**
     * Set only by setMobile; the next-button handler and the timer resend both read it, so
     * setMobile must run before either can be used.
     */
    private String phone;

    public ActivityRegisterCodeVM(RegisterCodeActivity activity, ActivityRegisterCodeBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // initTopBar also registers the timer listener and the binding event, so construction
        // alone wires every handler.
        initTopBar();
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.setBackgroundDividerEnabled(false);
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        binding.tbGetCode.addTimerClickListener(this);
        binding.setEvent(this);
    }


    public void setMobile(String mobile) {
        this.phone = mobile;
        // Needs at least 11 characters or subSequence throws; for example 12345678901 is shown as
        // "123 4567  8901", with one space and then two.
        CharSequence part1 = phone.subSequence(0, 3);
        CharSequence part2 = phone.subSequence(3, 7);
        CharSequence part3 = phone.subSequence(7, 11);
        String result = part1 + " " + part2 + "  " + part3;
        binding.tvPhone.setText(result);
        // Sending the code and starting the countdown happen together, without waiting for the
        // send result.
        requestForSendAuthCode(mobile);
        binding.tbGetCode.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                // The code is trimmed and only checked for blankness before going to the server.
                String code = binding.etCode.getText().toString().trim();
                if (CheckFormUtil.checkStringBlank(activity, code, activity.getString(R.string.login_code_empty))) {
                    requestForValidateAuthCode(phone, code);
                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void requestForSendAuthCode(String phone) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForAppKey") {
            @Override
            protected void onStart(Disposable d) {
                // The timer button is disabled while the send is in flight, and both outcomes
                // enable it again.
                binding.tbGetCode.setEnabled(false);
            }

            @Override
            protected void onError(ApiException e) {
                binding.tbGetCode.setEnabled(true);
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object response) {
                binding.tbGetCode.setEnabled(true);
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                // A successful send shows nothing; only a non-200 code shows the server's message.
                if (Integer.parseInt(baseInfo.getCode()) != 200) {
                    activity.showMessageDialog(baseInfo.getMessage());
                }
            }
        };

        HttpRxObservable.getObservable(RequestDataUtils.requestForSendAuthCode(appKey, phone),
                activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * 检验验证码是否正确
     */
    private void requestForValidateAuthCode(final String phone, String authCode) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForAppKey") {
            @Override
            protected void onStart(Disposable d) {
                // The progress dialog is dismissed on both the error and success paths.
                activity.showStateDialog("正在验证");
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.showMessageDialog(activity.getString(R.string.request_error));
                activity.dismissStateDialog();
            }

            @Override
            protected void onSuccess(Object response) {
                activity.dismissStateDialog();
                BaseInfo baseInfo = new Gson().fromJson(response.toString(), BaseInfo.class);
                // On a 200 code the verified phone goes to SetPwdActivity and this screen
                // finishes, so back skips the code step.
                if (Integer.parseInt(baseInfo.getCode()) == 200) {
                    Intent intent = new Intent(activity, SetPwdActivity.class);
                    intent.putExtra("phone", phone);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.showMessageDialog(baseInfo.getMessage());
                }
            }
        };

        HttpRxObservable.getObservable(RequestDataUtils.requestForValidateAuthCode(appKey, phone, authCode),
                activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }


    @Override
    public void onClick() {
        if (CheckFormUtil.checkLoginPhone(activity, phone, "请输入正确手机号码")) {
            requestForSendAuthCode(phone);
            binding.tbGetCode.onStart();
        }
    }

}
