/*
 * Drives the login screen by wiring the bound views, checking phone and password input, and
 * running chained network calls whose results go into shared preferences before the main screen
 * opens. A phone login stores the returned nickname, phone and token, then requests the user
 * profile; only when that second call also succeeds is MainActivity started and this screen
 * finished. WeChat login first gets authorisation through UMShareAPI, then asks the server whether
 * the account already has a bound phone, and either joins the same profile step or hands off to
 * BindPhoneActivity. The host activity must forward onActivityResult here so the authorisation
 * callback can fire.
 */
package com.prirotia.client.ui.login.vm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityLoginBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.BindPhoneInfo;
import com.prirotia.client.entity.LoginInfo;
import com.prirotia.client.entity.UserInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.login.activity.BindPhoneActivity;
import com.prirotia.client.ui.login.activity.FindPwdActivity;
import com.prirotia.client.ui.login.activity.LoginActivity;
import com.prirotia.client.ui.login.activity.LoginCodeActivity;
import com.prirotia.client.ui.login.activity.RegisterActivity;
import com.prirotia.client.ui.main.activity.MainActivity;
import com.prirotia.client.utils.AppMD5Util;
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.TogglePassWordButton;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ActivityLoginVM implements View.OnClickListener {

    /**
     * Generated binding for the layout; every view this class touches is reached through it, and
     * setEvent(this) sends layout click handlers to onClick.
     */
    private ActivityLoginBinding binding;

    /**
     * Host screen, used as the Context, for navigation, and for the progress and message dialogs.
     */
    private LoginActivity activity;

    /**
     * All wiring happens in the constructor, so the binding must already be inflated when this
     * object is created.
     */
    public ActivityLoginVM(ActivityLoginBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
        init();
    }


    private void initTopBar() {
        binding.topBarLayout.topBar.setBackgroundDividerEnabled(false);
        // The back arrow closes the screen; onClick also has a case for the toolbar back id, with
        // the same effect.
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_back_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // Registration opens on top of this screen without finishing it, so going back from
        // registration returns here.
        binding.topBarLayout.topBar.addRightTextButton("注册", 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //注册
                Intent register = new Intent(activity, RegisterActivity.class);
                activity.startActivity(register);
            }
        });

    }

    private void init() {
        // Makes this object the handler for click bindings declared in the layout, which arrive in
        // onClick below.
        binding.setEvent(this);

        binding.ibShow.addOnShowListener(new TogglePassWordButton.OnShowListener() {
            @Override
            public void onShow(boolean isShow) {
                // In the visible state the cursor is moved to the end of the typed text after
                // switching to plain display; the hidden state only swaps the icon and masks the
                // text.
                if (isShow) {
                    binding.ibShow.setImageResource(R.mipmap.icon_show_pwd);
                    binding.etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.etPwd.setSelection(binding.etPwd.getText().length());
                } else {
                    binding.ibShow.setImageResource(R.mipmap.icon_hide_pwd);
                    binding.etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        initTopBar();

        // throttleFirst passes only the first click in each one-second window, so a quick double
        // tap sends one login request rather than two.
        RxView.clicks(binding.btLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        String phone = binding.etName.getText().toString();
                        String pwd = binding.etPwd.getText().toString();
                        ArrayList<String> values = new ArrayList<>();
                        values.add(phone);
                        values.add(pwd);
                        // The checks run in order and && stops at the first failing one, so the
                        // user sees one message at a time: both fields blank, then phone format,
                        // then each field alone, then the password rule; each call is given the
                        // message for its own failure.
                        if (CheckFormUtil.checkAllStringBlank(activity, values, activity.getString(R.string.login_phone_pwd_empty)) &&
                                CheckFormUtil.checkLoginPhone(activity, phone, activity.getString(R.string.login_phone_error)) &&
                                CheckFormUtil.checkStringBlank(activity, phone, activity.getString(R.string.login_login_phone_empty)) &&
                                CheckFormUtil.checkStringBlank(activity, pwd, activity.getString(R.string.login_login_pwd_empty)) &&
                                CheckFormUtil.checkLoginOldPassWord(activity, pwd, activity.getString(R.string.login_pwd_error))) {
                            // The password goes out as the result of AppMD5Util.getMD5, never as
                            // typed; the last argument is the fixed source value this request
                            // takes.
                            requestForLoginByPhone(phone, AppMD5Util.getMD5(pwd), "4");
                        }
                    }
                });

        // RxBinding emits the current text on subscribe and then on every edit, so the clear
        // button is set right away; empty text makes it INVISIBLE, which keeps its layout space.
        RxTextView.textChanges(binding.etName)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence) throws Exception {
                        return charSequence.length() > 0 ? true : false;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean o) throws Exception {
                        if (o) {
                            binding.ibClear.setVisibility(View.VISIBLE);
                        } else {
                            binding.ibClear.setVisibility(View.INVISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Receives clicks routed through setEvent; ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.qmui_topbar_item_left_back:
                activity.finish();
                break;
            case R.id.tv_reset_pwd:
                // The typed phone, possibly empty, goes along as the "phone" extra so the reset
                // screen can start with it.
                Intent find_pwd = new Intent(activity, FindPwdActivity.class);
                String phone = binding.etName.getText().toString();
                find_pwd.putExtra("phone", phone);
                activity.startActivity(find_pwd);
                break;
            case R.id.ll_login_we_chat:
                wxLogin();
                break;
            case R.id.ib_clear:
                binding.etName.setText("");
                break;
            case R.id.ll_code_login:
                Intent code_login = new Intent(activity, LoginCodeActivity.class);
                // Code login is opened with isBind false and this screen is finished, so going
                // back from it does not return here.
                code_login.putExtra("isBind", false);
                activity.startActivity(code_login);
                activity.finish();
                break;
        }
    }


    /**
     * 手机登录请求
     */
    private void requestForLoginByPhone(String phone, String pwd, String source) {
        // appKey is read from preferences on each request and passed through as stored.
        String appKey = PreferencesUtils.getString(activity, "appKey");
        // onStart shows the progress dialog, and both onError and onSuccess dismiss it before
        // doing anything else.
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
                // The body is parsed twice: first as BaseInfo to read the code, then as LoginInfo
                // only when that code is 200; Integer.parseInt throws if the code is not numeric.
                BaseInfo base = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (Integer.parseInt(base.getCode()) == 200) {
                    LogUtils.i("object=" + base.getObject().toString());
                    LoginInfo info = new Gson().fromJson(response.toString(), LoginInfo.class);
                    PreferencesUtils.putString(activity, "nickName", info.getObject().getNickname());
                    PreferencesUtils.putString(activity, "phone", info.getObject().getPhone());
                    PreferencesUtils.putString(activity, "token", info.getObject().getToken());
                    // The phone returned by the server, not the typed one, keys the profile
                    // request, and this screen stays open until that call succeeds.
                    requestForUserInfo(info.getObject().getPhone());
                } else {
                    activity.showMessageDialog(base.getMessage());
                }
            }
        };

        HttpRxObservable.getObservable(RequestDataUtils.requestForLoginByPhone(appKey, phone, pwd, source),
                activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * 获取用户信息请求
     */
    private void requestForUserInfo(String phone) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        // No progress dialog here; the caller has already dismissed its own before this request
        // starts.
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
            protected void onSuccess(Object response) {
                BaseInfo base = new Gson().fromJson(response.toString(), BaseInfo.class);
                // Only a 200 code leads on to saving the profile and opening MainActivity; any
                // other code shows the server message and leaves the user on this screen.
                if (Integer.parseInt(base.getCode()) == 200) {
                    UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
                    if (Integer.parseInt(userInfo.getCode()) == 200) {
                        // Profile fields are written to preferences before MainActivity starts, so
                        // they are there when it reads them.
                        saveUserInfo(userInfo);
                        Intent login = new Intent(activity, MainActivity.class);
                        activity.startActivity(login);
                        activity.finish();
                    }
                } else {
                    activity.showMessageDialog(base.getMessage());
                }
            }
        };

        HttpRxObservable.getObservable(RequestDataUtils.requestForUserInfo(appKey, phone), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(UserInfo info) {
        // Writes under "nickname", a separate key from "nickName" set after login, so both entries
        // end up stored; "phone" is overwritten with the profile value.
        PreferencesUtils.putString(activity, "nickname", info.getObject().getNickname());
        PreferencesUtils.putString(activity, "userName", info.getObject().getName());
        PreferencesUtils.putString(activity, "gender", info.getObject().getSex());
        PreferencesUtils.putString(activity, "pictrue", info.getObject().getPictrue());
        PreferencesUtils.putString(activity, "birthday", info.getObject().getBirthday());
        PreferencesUtils.putString(activity, "phone", info.getObject().getPhone());
    }


    //微信登陆授权接口实现
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                // The openid becomes appWechatNo for the bind check; name, gender and icon URL
                // travel with it so the bind screen can use them if no phone is linked yet.
                String uid = data.get("openid");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                LogUtils.i("uid=" + uid + "  name=" + name + " gender=" + gender + "  iconurl=" + iconurl);
                requestForIfBindPhone(uid, iconurl, name, gender);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };
    private IWXAPI iwxapi;

    public void wxLogin() {
        // Authorisation is only attempted when WeChat is installed; otherwise a dialog asks the
        // user to install it.
        if (isWeixinAvilible(activity)) {
            UMShareAPI.get(activity).getPlatformInfo(activity,
                    SHARE_MEDIA.WEIXIN, umAuthListener);
        } else {
            activity.showMessageDialog("请下载并安装微信后再使用微信登录");
        }
    }

    /**
     * 检测是否安装微信
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for WeChat's package name; a null list or no match returns
        // false, and flag 0 asks for no extra package details.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI needs the activity result to finish authorisation and call umAuthListener, so
        // the host activity must call this from its own onActivityResult.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 微信登录查询是否绑定手机号
     */
    private void requestForIfBindPhone(final String appWechatNo, final String picture, final String nickname, final String sex) {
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
                BindPhoneInfo base = new Gson().fromJson(response.toString(), BindPhoneInfo.class);
                if (Integer.parseInt(base.getCode()) == 200) {
                    // Only "yes" and "no" are handled; any other value does nothing beyond the
                    // dialog already dismissed.
                    if (base.getObject().getBindPhone().equals("yes")) {
                        //已绑定过手机
                        PreferencesUtils.putString(activity, "we_chat_name", nickname);
                        PreferencesUtils.putString(activity, "nickName", base.getObject().getNickname());
                        PreferencesUtils.putString(activity, "phone", base.getObject().getPhone());
                        PreferencesUtils.putString(activity, "token", base.getObject().getToken());
                        PreferencesUtils.putBoolean(activity, "isBindWeChat", true);
                        requestForUserInfo(base.getObject().getPhone());
                    } else if (base.getObject().getBindPhone().equals("no")) {
                        //尚未绑定过手机
                        Intent intent = new Intent(activity, BindPhoneActivity.class);
                        // An unbound account hands the WeChat data to BindPhoneActivity, and this
                        // screen is finished.
                        intent.putExtra("appWechatNo", appWechatNo);
                        intent.putExtra("picture", picture);
                        intent.putExtra("sex", sex);
                        intent.putExtra("nickname", nickname);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } else {
                    activity.showMessageDialog(base.getMessage());
                }
            }
        };

        HttpRxObservable.getObservable(RequestDataUtils.requestForIfBindPhone(appKey, appWechatNo),
                activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }
}
