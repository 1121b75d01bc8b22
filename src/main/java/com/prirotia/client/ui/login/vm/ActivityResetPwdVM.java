/*
 * Drives the last step of a password reset for a phone number given by the caller. A throttled
 * finish button validates the trimmed password, hashes it with AppMD5Util and sends it with the
 * stored app key and phone through requestForResetPassword. While the call runs a progress dialog
 * is shown, and it is dismissed on either outcome. On code 200 a confirmation appears and the
 * screen closes 2.1 seconds later. Password visibility is switched from two places: the toggle
 * button's show listener changes the transformation method, and an ib_show click sent to onClick
 * flips the input type.
 */
package com.prirotia.client.ui.login.vm;

import android.os.Handler;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityResetPwdBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.login.activity.ResetPwdActivity;
import com.prirotia.client.utils.AppMD5Util;
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.TogglePassWordButton;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ActivityResetPwdVM implements View.OnClickListener {
    private ActivityResetPwdBinding binding;
    private ResetPwdActivity activity;
    /**
     * Phone number the reset is for; fixed at construction and sent with the reset request.
     */
    private String phone;

    public ActivityResetPwdVM(ResetPwdActivity activity, ActivityResetPwdBinding binding, String phone) {
        this.activity = activity;
        this.binding = binding;
        this.phone = phone;
        binding.setEvent(this);
        initTopBar();
        initView();
    }

    private void initView() {
        // throttleFirst lets through only the first click in each one-second window, so taps at 0
        // ms, 400 ms and 1200 ms send requests for the first and third only, and a double tap
        // cannot send two resets.
        RxView.clicks(binding.btFinish).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                String appKey = PreferencesUtils.getString(activity, "appKey");
                String pwd = binding.etPwd.getText().toString().trim();
                if (CheckFormUtil.checkStringBlank(activity, pwd,
                        activity.getString(R.string.register_pwd_empty)) && CheckFormUtil.checkLoginNewPassWord(activity, pwd,
                        activity.getString(R.string.register_pwd_error))) {
                    // Only the MD5 hash of the trimmed password is sent, so spaces typed at either
                    // end are not part of it.
                    requestForResetPassword(appKey, phone, AppMD5Util.getMD5(pwd));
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
        binding.ibShow.addOnShowListener(new TogglePassWordButton.OnShowListener() {
            @Override
            public void onShow(boolean isShow) {
                if (isShow) {
                    binding.ibShow.setImageResource(R.mipmap.icon_show_pwd);
                    binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Setting the selection to the text length puts the cursor after the last
                    // character, for example at 8 for an eight-character password, after each
                    // change of display mode.
                    binding.etPwd.setSelection(binding.etPwd.getText().length());
                } else {
                    binding.ibShow.setImageResource(R.mipmap.icon_hide_pwd);
                    binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.etPwd.setSelection(binding.etPwd.getText().length());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_show:
                // The test matches only the exact TEXT|PASSWORD combination, which turns into
                // plain text; any other input type, including TEXT alone, becomes TEXT|PASSWORD.
                if (binding.etPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    binding.etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                break;
        }
    }

    private void requestForResetPassword(String appKey, String phone, String password) {
        RxTextObserver httpRxObserver = new RxTextObserver("requestForAppKey") {
            @Override
            protected void onStart(Disposable d) {
                // The progress dialog opened here is dismissed in both onError and onSuccess
                // before any message dialog is shown.
                activity.showStateDialog("正在重置");
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object response) {
                BaseInfo bean = new Gson().fromJson(response.toString(), BaseInfo.class);
                activity.dismissStateDialog();
                // A code other than 200 shows the server's message and keeps the screen open so
                // the user can try again.
                if (Integer.parseInt(bean.getCode()) == 200) {
                    activity.showMessageDialog("修改成功");
                    // new Handler() binds to the looper of the thread running onSuccess; the 2100
                    // ms delay leaves the confirmation visible before finish closes the screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.finish();
                        }
                    }, 2100L);
                } else {
                    activity.showMessageDialog(bean.getMessage());
                }
            }
        };
        // Bound to the activity's PAUSE event like the other requests; password arrives here
        // already hashed by the caller.
        HttpRxObservable.getObservable(RequestDataUtils.requestForResetPassword(appKey, phone, password),
                activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }
}
