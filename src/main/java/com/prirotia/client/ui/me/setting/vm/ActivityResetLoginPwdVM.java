/*
 * Drives the change-login-password screen. The constructor registers this object as the click
 * handler and sets up the top bar and two eye buttons, which switch the old and new password
 * fields between plain and masked text. A tap on the update button checks both fields and hashes
 * them with AppMD5Util.getMD5. It then sends them with the stored phone and appKey through
 * RequestDataUtils.requestForModifyPassword. The observer shows a progress dialog while the
 * request runs, then a result message, and on code 200 it closes the screen after a delay.
 */
package com.prirotia.client.ui.me.setting.vm;

import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityResetLoginPwdBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.me.setting.activity.ResetLoginPwdActivity;
import com.prirotia.client.utils.AppMD5Util;
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.TogglePassWordButton;

import io.reactivex.disposables.Disposable;

/**
 * 修改登录密码
 */
public class ActivityResetLoginPwdVM implements View.OnClickListener {
    private ResetLoginPwdActivity activity;
    private ActivityResetLoginPwdBinding binding;

    public ActivityResetLoginPwdVM(ResetLoginPwdActivity activity, ActivityResetLoginPwdBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initTopBar();
    }

    public void initTopBar() {
        // Binding this object as the event handler is how onClick below receives taps on
        // bt_update.
        binding.setEvent(this);
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        binding.topBarLayout.topBar.setTitle("修改密码");
        // Each branch changes the icon and the transformation method together, so the eye image
        // always matches whether the old password is masked.
        binding.ibShowOld.addOnShowListener(new TogglePassWordButton.OnShowListener() {
            @Override
            public void onShow(boolean isShow) {
                if (isShow) {
                    binding.ibShowOld.setImageResource(R.mipmap.icon_show_pwd);
                    //设置EditText文本为可见的
                    binding.etOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.ibShowOld.setImageResource(R.mipmap.icon_hide_pwd);
                    //设置EditText文本为隐藏的
                    binding.etOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // Same toggle as above, but it acts only on the new password field and its own button.
        binding.ibShowNew.addOnShowListener(new TogglePassWordButton.OnShowListener() {
            @Override
            public void onShow(boolean isShow) {
                if (isShow) {
                    binding.ibShowNew.setImageResource(R.mipmap.icon_show_pwd);
                    //设置EditText文本为可见的
                    binding.etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.ibShowNew.setImageResource(R.mipmap.icon_hide_pwd);
                    //设置EditText文本为隐藏的
                    binding.etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_update:
                //  更新密码
                String oldPwd = binding.etOldPwd.getText().toString();
                String newPwd = binding.etNewPwd.getText().toString();
                // The checks short-circuit in order: a blank old password stops before the new one
                // is examined, and the format check on the new password runs only when both fields
                // are non-blank. Each check is given its own message resource.
                if (CheckFormUtil.checkStringBlank(activity, oldPwd, activity.getString(R.string.reset_pwd_old_empty))
                        && CheckFormUtil.checkStringBlank(activity, newPwd, activity.getString(R.string.reset_pwd_new_empty))
                        && CheckFormUtil.checkLoginNewPassWord(activity, newPwd, activity.getString(R.string.register_pwd_error))) {
                    //  传到服务器请求
                    String phone = PreferencesUtils.getString(activity, "phone");
                    // Both passwords are hashed here, so the request carries only the MD5 strings,
                    // never the typed text.
                    String oldPassword = AppMD5Util.getMD5(oldPwd);
                    String newPassword = AppMD5Util.getMD5(newPwd);
                    //  修改密码
                    requestForModifyPassword(phone, oldPassword, newPassword);
                }
                break;
        }
    }

    private void requestForModifyPassword(String phone, String oldPwd, String newPwd) {
        // The appKey is read from the same preferences store as the phone, and both are passed
        // unchanged to the request builder.
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForEditInformationSex") {
            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("正在修改");
            }

            @Override
            protected void onError(ApiException e) {
                // The progress dialog opened in onStart is closed on the error path and on the
                // success path before any message is shown.
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                activity.dismissStateDialog();
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                // The response text is parsed as BaseInfo and its code compared as an integer. A
                // code that is not numeric makes Integer.parseInt throw inside this callback. Any
                // other numeric code shows the server's message and leaves the screen open.
                if (Integer.parseInt(info.getCode()) == 200) {
                    activity.showMessageDialog("修改成功!");
                    // The 2100 ms delay keeps the success message visible for about two seconds
                    // before finish() closes the activity.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            activity.finish();
                        }
                    }, 2100);
                } else {
                    activity.showMessageDialog(info.getMessage());
                }
            }
        };
        // The activity and ActivityEvent.PAUSE are handed to HttpRxObservable.getObservable as the
        // lifecycle to bind the request to, and the observer above receives the result.
        HttpRxObservable.getObservable(RequestDataUtils.requestForModifyPassword(appKey, phone, oldPwd, newPwd), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }

}
