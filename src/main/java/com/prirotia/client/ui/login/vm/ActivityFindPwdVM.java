/*
 * Drives password recovery: the phone field is filled from the constructor argument, the timer
 * button sends an auth code, and the next button checks the phone and code before submitting them.
 * Submission goes through requestForLoginByCode with source "4", and only a 200 response opens
 * ResetPwdActivity with the phone and closes this screen. Code sending and submission are separate
 * requests that share only the phone field; any code the server accepted before the phone was
 * edited is checked against the edited value.
 */
package com.prirotia.client.ui.login.vm;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityFindPwdBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.login.activity.FindPwdActivity;
import com.prirotia.client.ui.login.activity.ResetPwdActivity;
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.TimerButton;

import io.reactivex.disposables.Disposable;

public class ActivityFindPwdVM implements View.OnClickListener, TimerButton.OnTimerCLickListener {
    private FindPwdActivity activity;
    private ActivityFindPwdBinding binding;

    /**
     * initTopBar registers the timer listener before init sets the event handler and fills the
     * phone field.
     */
    public ActivityFindPwdVM(ActivityFindPwdBinding binding, FindPwdActivity activity, String phone) {
        this.binding = binding;
        this.activity = activity;
        initTopBar();
        init(phone);
    }

    private void init(String phone) {
        binding.setEvent(this);
        binding.topBarLayout.topBar.setBackgroundDividerEnabled(false);
        // The prefilled value stays editable; both buttons read the field again each time, not
        // this argument.
        binding.etName.setText(phone);
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.finish();
                    }
                });
        binding.tbGetCode.addTimerClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                String phone = binding.etName.getText().toString().trim();
                String authCode = binding.etCode.getText().toString().trim();

                // The three checks run in order: phone not blank, phone format, code not blank.
                // The first one that fails stops the request.
                if (CheckFormUtil.checkStringBlank(activity, phone, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a")) {
                    if (CheckFormUtil.checkLoginPhone(activity, phone, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801")) {
                        if (CheckFormUtil.checkStringBlank(activity, authCode, "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a")) {
                            requestForAuthCodeLogin(phone, authCode, "4");
                        }
                    }
                }
                break;
        }
    }

    private void requestForSendAuthCode(String phone) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForAppKey") {
            @Override
            protected void onStart(Disposable d) {
                binding.tbGetCode.setEnabled(false);
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                // A failed send only re-enables the button and logs; unlike a non-200 body, no
                // dialog is shown.
                binding.tbGetCode.setEnabled(true);
            }

            @Override
            protected void onSuccess(Object o) {
                binding.tbGetCode.setEnabled(true);
                BaseInfo baseInfo = new Gson().fromJson(o.toString(), BaseInfo.class);
                // A 200 body shows nothing; any other code shows the server's message.
                if (Integer.parseInt(baseInfo.getCode()) != 200) {
                    activity.showMessageDialog(baseInfo.getMessage());
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForSendAuthCode(appKey, phone), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * A 200 here only confirms the code. The phone for ResetPwdActivity is re-read from the field
     * and trimmed, as the argument was. Errors are only logged.
     */
    private void requestForAuthCodeLogin(String phone, String authCode, String source) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForAppKey") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                //验证返回的状态码
                BaseInfo baseInfo = new Gson().fromJson(o.toString(), BaseInfo.class);
                if (Integer.parseInt(baseInfo.getCode()) == 200) {
                    Intent intent = new Intent(activity, ResetPwdActivity.class);
                    String phone = binding.etName.getText().toString().trim();
                    intent.putExtra("phone",phone);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    activity.showMessageDialog(baseInfo.getMessage());
                }
            }
        };
        // The response is handled in requestForAuthCodeLogin's observer, which alone decides
        // whether the reset screen opens.
        HttpRxObservable.getObservable(RequestDataUtils.requestForLoginByCode(appKey, phone, authCode, source), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    @Override
    public void onClick() {
        String phone = binding.etName.getText().toString().trim();
        if (CheckFormUtil.checkLoginPhone(activity, phone, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801")) {
            requestForSendAuthCode(phone);
            binding.tbGetCode.onStart();
        }
    }
}
