/*
 * Runs the second phone-binding step: setMobile shows the number, sends an auth code and starts
 * the countdown on tbGetCode, and each timer click resends it. The next button checks the stored
 * phone and the typed code, then requestForBindPhone sends them with the profile values given to
 * the constructor. On a base code of 200 it stores the returned login fields and token, then calls
 * requestForUserInfo, which saves the profile and swaps this screen for MainActivity. The field
 * phone is set only by setMobile, so setMobile must run before either button is used.
 */
package com.prirotia.client.ui.login.vm;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityBindPhoneCodeBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.LoginInfo;
import com.prirotia.client.entity.UserInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.login.activity.BindPhoneCodeActivity;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.TimerButton;

import io.reactivex.disposables.Disposable;

public class ActivityBindPhoneCodeVM implements TimerButton.OnTimerCLickListener, View.OnClickListener {
    private BindPhoneCodeActivity activity;
    private ActivityBindPhoneCodeBinding binding;
    /**
     * Set only in setMobile; the resend and the bind request both read it, so it stays null until
     * setMobile has run.
     */
    private String phone;
    private String appWechatNo;//微信认证号
    private String picture;//头像
    private String nickname;//微信名称
    private String sex;//性别

    /**
     * Only stores the profile values and registers this object as the timer listener and the
     * binding's event handler; no code is sent until setMobile is called.
     */
    public ActivityBindPhoneCodeVM(BindPhoneCodeActivity activity, ActivityBindPhoneCodeBinding binding,String appWechatNo,String picture,String nickname,String sex) {
        this.activity = activity;
        this.binding = binding;
        this.appWechatNo=appWechatNo;
        this.picture=picture;
        this.nickname=nickname;
        this.sex=sex;
        binding.tbGetCode.addTimerClickListener(this);
        binding.setEvent(this);
    }

    /**
     * Needs at least 11 characters: a shorter string makes subSequence throw, and null throws on
     * the first subSequence call.
     */
    public void setMobile(String mobile) {
        this.phone = mobile;
        CharSequence part1 = this.phone.subSequence(0, 3);
        CharSequence part2 = this.phone.subSequence(3, 7);
        CharSequence part3 = this.phone.subSequence(7, 11);
        // Groups the digits as 3, 4 and 4 with one space and then two, so "13812345678" is shown
        // as "138 1234  5678".
        String result = part1 + " " + part2 + "  " + part3;
        binding.tvPhone.setText(result);
        // Sends the first code as soon as the number is known and starts the countdown, without
        // the user pressing the timer button.
        requestForSendAuthCode(this.phone);
        binding.tbGetCode.onStart();
    }

    @Override
    public void onClick() {
        // Resends to the stored phone with no new format check, since it was already accepted on
        // the previous screen.
        requestForSendAuthCode(phone);
        binding.tbGetCode.onStart();
    }

    /**
     * The button is disabled from subscription until the response. A failure or a body code other
     * than 200 shows a message, and 200 shows nothing. Integer.parseInt throws if the code is missing or not
     * numeric.
     */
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
                binding.tbGetCode.setEnabled(true);
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object o) {
                binding.tbGetCode.setEnabled(true);
                BaseInfo baseInfo = new Gson().fromJson(o.toString(), BaseInfo.class);
                if (Integer.parseInt(baseInfo.getCode()) != 200) {
                    activity.showMessageDialog(baseInfo.getMessage());
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForSendAuthCode(appKey, phone), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * Runs only after a successful bind. Both the base code and the UserInfo code must be 200
     * before the profile is saved and this screen is replaced by MainActivity. A failure or
     * another base code leaves the user here with a message.
     */
    private void requestForUserInfo(String phone) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForUserInfo") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object o) {
                //验证返回的状态码
                BaseInfo baseInfo = new Gson().fromJson(o.toString(), BaseInfo.class);
                // The same body is parsed twice: first as BaseInfo to check the outer code, then
                // as UserInfo to reach the profile object.
                if (Integer.parseInt(baseInfo.getCode()) == 200) {
                    UserInfo userInfo = new Gson().fromJson(o.toString(), UserInfo.class);
                    // With an outer 200 but another UserInfo code, nothing is saved, no message is
                    // shown and the screen stays open.
                    if (Integer.parseInt(userInfo.getCode()) == 200) {
                        saveUserInfo(userInfo);
                        Intent login = new Intent(activity, MainActivity.class);
                        activity.startActivity(login);
                        // Finishing here keeps the back button from returning to this screen after
                        // login.
                        activity.finish();
                    }
                } else {
                    activity.showMessageDialog(baseInfo.getMessage());
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForUserInfo(appKey, phone), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * Writes six keys from the nested profile object. This uses the key "nickname", while the bind
     * step writes "nickName", so both keys exist side by side. A null object throws on the first
     * line.
     */
    private void saveUserInfo(UserInfo userInfo) {
        PreferencesUtils.putString(activity, "nickname", userInfo.getObject().getNickname());
        PreferencesUtils.putString(activity, "userName", userInfo.getObject().getName());
        PreferencesUtils.putString(activity, "gender", userInfo.getObject().getSex());
        PreferencesUtils.putString(activity, "pictrue", userInfo.getObject().getPictrue());
        PreferencesUtils.putString(activity, "birthday", userInfo.getObject().getBirthday());
        PreferencesUtils.putString(activity, "phone", userInfo.getObject().getPhone());
    }

    /**
     * The parameter order here (nickname, sex, picture) differs from the order passed to
     * RequestDataUtils.requestForBindPhone (picture, nickname, sex); the values are matched by
     * name, not position.
     */
    private void requestForBindPhone(String appWechatNo,String phone, String code,String nickname,String sex,String picture) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForBindPhone") {

            @Override
            protected void onStart(Disposable d) {
                // The state dialog stays up for the whole request; both onError and onSuccess
                // dismiss it first.
                activity.showStateDialog("\u6b63\u5728\u767b\u5f55");
            }

            @Override
            protected void onError(ApiException e) {
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                activity.dismissStateDialog();
                BaseInfo baseInfo = new Gson().fromJson(o.toString(), BaseInfo.class);
                if (Integer.parseInt(baseInfo.getCode()) == 200) {
                    LoginInfo loginInfo = new Gson().fromJson(o.toString(), LoginInfo.class);
                    PreferencesUtils.putString(activity, "nickName", loginInfo.getObject().getNickname());
                    PreferencesUtils.putString(activity, "phone", loginInfo.getObject().getPhone());
                    PreferencesUtils.putString(activity, "token", loginInfo.getObject().getToken());
                    //保存绑定微信的状态
                    PreferencesUtils.putBoolean(activity, "isBindWeChat", true);
                    // Stores the nickname passed to the constructor, not the one in the server
                    // response.
                    PreferencesUtils.putString(activity, "we_chat_name", nickname);
                    // Uses the phone from the response, not the field phone, to fetch the profile
                    // that completes the login.
                    requestForUserInfo(loginInfo.getObject().getPhone());
                } else {
                    activity.showMessageDialog(baseInfo.getMessage());
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForBindPhone(appKey, appWechatNo, phone, code,picture,nickname,sex), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                // Whitespace is trimmed, so a code of only spaces fails the blank check.
                String code = binding.etCode.getText().toString().trim();
                // The phone is checked before the code; a false result from either check stops the
                // chain, so no request is sent.
                if (CheckFormUtil.checkLoginPhone(activity, phone, activity.getString(R.string.login_phone_error))) {
                    if (CheckFormUtil.checkStringBlank(activity, code, activity.getString(R.string.login_code_empty))) {
                        requestForBindPhone(appWechatNo,phone, code,nickname,sex,picture);
                    }
                }
                break;
        }
    }
}
