/*
 * Drives the password step of registration and then logs the new user in. The throttled register
 * button validates the trimmed password, hashes it with AppMD5Util and calls requestForRegister
 * with the stored app key, the phone given at construction and source "4". On code 200 the
 * returned nickname, phone and token are saved to preferences and a message is shown. After 3.1
 * seconds requestForLoginByPhone is called with the returned phone and the same hash; a login with
 * code 200 saves those three values again and replaces this screen with MainActivity. Each request
 * shows a progress dialog, which both its error path and its success path dismiss.
 */
package com.prirotia.client.ui.login.vm;

import android.content.Intent;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivitySetPwdBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.LoginInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.login.activity.SetPwdActivity;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.utils.AppMD5Util;
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.TogglePassWordButton;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Takes no click events from the layout, since it never calls setEvent; every action is wired in
 * code by init and initTopBar.
 */
public class ActivitySetPwdVM {
    private ActivitySetPwdBinding binding;
    private SetPwdActivity activity;
    private String phone;

    public ActivitySetPwdVM(final SetPwdActivity activity, ActivitySetPwdBinding binding, String phone) {
        this.activity = activity;
        this.binding = binding;
        this.phone = phone;
        init();
        initTopBar();
    }

    private void init() {
        // Only the transformation method changes here; the toggle's icon and the cursor position
        // are left as they are.
        binding.ibShow.addOnShowListener(new TogglePassWordButton.OnShowListener() {
            @Override
            public void onShow(boolean isShow) {
                if (isShow) {
                    binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // throttleFirst passes the first click in any one-second window and drops the rest, so a
        // double tap sends one register request.
        RxView.clicks(binding.btRegister).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                String appKey = PreferencesUtils.getString(activity, "appKey");
                String pwd = binding.etPwd.getText().toString().trim();
                if (CheckFormUtil.checkStringBlank(activity, pwd,
                        activity.getString(R.string.register_pwd_empty)) && CheckFormUtil.checkLoginNewPassWord(activity, pwd,
                        activity.getString(R.string.register_pwd_error))) {
                    // The password is hashed once here, and that hash is carried unchanged into
                    // the follow-up login, so it is never hashed twice.
                    requestForRegister(appKey, phone, "4", AppMD5Util.getMD5(pwd));
                }
            }
        });
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
    }

    /**
     * password is final because the delayed login inside onSuccess still needs it after this
     * method has returned.
     */
    private void requestForRegister(String appKey, String phone, String source, final String password) {
        RxTextObserver httpRxObserver = new RxTextObserver("requestForAppKey") {
            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("正在注册");
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object response) {
                // The body is parsed twice: as BaseInfo only to read the code, and on success as
                // LoginInfo for the typed user fields.
                BaseInfo base = new Gson().fromJson(response.toString(), BaseInfo.class);
                activity.dismissStateDialog();
                if (Integer.parseInt(base.getCode()) == 200) {
                    LoginInfo bean = new Gson().fromJson(response.toString(), LoginInfo.class);
                    // These values are stored before the delayed login starts, so they remain in
                    // preferences even if that login later fails.
                    PreferencesUtils.putString(activity, "nickname", bean.getObject().getNickname());
                    PreferencesUtils.putString(activity, "phone", bean.getObject().getPhone());
                    PreferencesUtils.putString(activity, "token", bean.getObject().getToken());
                    activity.showLongMessageDialog("注册成功!");
                    // The 3100 ms delay keeps the long message on screen before login starts; the
                    // phone used is the one the server returned, not the field passed in.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestForLoginByPhone(bean.getObject().getPhone(),
                                    password, "4");
                        }
                    }, 3100L);
                } else {
                    // A non-200 code shows the server's message in the long dialog and leaves the
                    // user on this screen to try again.
                    activity.showLongMessageDialog(base.getMessage());
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForRegister(appKey, phone, source, password),
                activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * 用手机号+密码登录
     */
    private void requestForLoginByPhone(String phone, String pwd, String source) {
        // The app key is read from preferences again at login time rather than passed on from
        // requestForRegister.
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForAppKey") {
            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("正在登录");
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object response) {
                activity.dismissStateDialog();
                // As in registration, the code is read from BaseInfo first, and the body is parsed
                // as LoginInfo only when it is 200.
                BaseInfo base = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (Integer.parseInt(base.getCode()) == 200) {
                    LogUtils.i("object=" + base.getObject().toString());
                    LoginInfo bean = new Gson().fromJson(response.toString(), LoginInfo.class);
                    // These puts overwrite the nickname, phone and token saved after registration
                    // with the values returned by login.
                    PreferencesUtils.putString(activity, "nickname", bean.getObject().getNickname());
                    PreferencesUtils.putString(activity, "phone", bean.getObject().getPhone());
                    PreferencesUtils.putString(activity, "token", bean.getObject().getToken());
                    Intent login = new Intent(activity, MainActivity.class);
                    activity.startActivity(login);
                    // Finishing after starting MainActivity means that pressing back on the main
                    // screen does not return to this password form.
                    activity.finish();
                } else {
                    activity.showMessageDialog(base.getMessage());
                }
            }
        };
        // Bound to the PAUSE event like registration; source repeats the "4" that the delayed
        // runnable carried over from registration.
        HttpRxObservable.getObservable(RequestDataUtils.requestForLoginByPhone(appKey, phone, pwd, source),
                activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

}
