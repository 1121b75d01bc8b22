/*
 * Runs a login screen where the user signs in with a phone number and a texted code, or through
 * WeChat. The class registers itself as the layout's click handler and validates the phone before
 * asking the server for a code or posting phone plus code. A successful login stores the returned
 * nickname, phone and token, then fetches the user profile; only a 200 profile reply saves it and
 * opens MainActivity. The WeChat path gets an openid from UMShareAPI, asks the server whether that
 * account has a bound phone, and then either continues through the same profile fetch or passes
 * the WeChat details to BindPhoneActivity.
 */
package com.prirotia.client.ui.login.vm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityLoginCodeBinding;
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
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.TimerButton;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * Keeps only the binding, the activity and the auth listener. Every network result is applied
 * straight to views, dialogs or preferences through the first two, so both must belong to the same
 * live screen.
 */
public class ActivityLoginCodeVM implements View.OnClickListener {

    private LoginCodeActivity activity;
    private ActivityLoginCodeBinding binding;

    /**
     * The top bar buttons are added before init sets the event handler and timer listener; both
     * steps only touch the binding, so it must already be inflated.
     */
    public ActivityLoginCodeVM(ActivityLoginCodeBinding binding, LoginCodeActivity activity) {
        this.binding = binding;
        this.activity = activity;
        initTopBar();
        init();
    }

    private void init() {
        binding.setEvent(this);
        binding.topBarLayout.topBar.setBackgroundDividerEnabled(false);
        // The button's own listener does the validation. onStart runs only after both checks pass
        // and the request has been subscribed, so an invalid phone never starts the button's
        // timer.
        binding.tbGetCode.addTimerClickListener(new TimerButton.OnTimerCLickListener() {
            @Override
            public void onClick() {
                String phone = binding.etName.getText().toString().trim();
                // checkStringBlank runs first and && stops at the first failure, so an empty field
                // shows only the empty-phone message and a non-empty bad number shows only the
                // format message.
                if (CheckFormUtil.checkStringBlank(activity, phone, activity.getString(R.string.login_phone_empty))
                        && CheckFormUtil.checkLoginPhone(activity, phone, activity.getString(R.string.register_phone_error))) {
                    requestForSendAuthCode(phone);
                    binding.tbGetCode.onStart();
                }
            }
        });


    }

    private void initTopBar() {
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_back_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        // Register replaces this screen: the activity is finished right after RegisterActivity
        // starts, so pressing back does not return here.
        binding.topBarLayout.topBar.addRightTextButton("注册", 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent register = new Intent(activity, RegisterActivity.class);

                activity.startActivity(register);
                activity.finish();
            }
        });

    }

    @Override
    public void onClick(View v) {

        // Only the four ids below are handled; a click on any other view bound to this handler
        // does nothing.
        switch (v.getId()) {
            case R.id.bt_login:
                String code = binding.etCode.getText().toString().trim();
                String phone = binding.etName.getText().toString().trim();
                // Unlike the send-code path, the phone gets only the checkLoginPhone format check,
                // and the code gets only a blank check.
                if (CheckFormUtil.checkLoginPhone(activity, phone, activity.getString(R.string.login_phone_error)) &&
                        CheckFormUtil.checkStringBlank(activity, code, activity.getString(R.string.login_code_empty))) {
                    requestForLoginByCode(phone, code, "4");
                }
                break;
            // Switching to password login also finishes this screen, so the two login screens
            // replace each other instead of stacking.
            case R.id.ll_phone_login:
                Intent phone_login = new Intent(activity, LoginActivity.class);
                activity.startActivity(phone_login);
                activity.finish();

                break;
            case R.id.ll_login_we_chat://微信

                wxLogin();
                break;
            case R.id.tv_reset_pwd:
                Intent find_pwd = new Intent(activity, FindPwdActivity.class);
                // The phone text is sent untrimmed under the "phone" extra, and this screen stays
                // open beneath FindPwdActivity.
                String mobile =binding.etName.getText().toString();
                find_pwd.putExtra("phone",mobile);
                activity.startActivity(find_pwd);
                break;
        }
    }

    /**
     * Only true changes anything. Passing false leaves whatever texts are already set, so the
     * label and button are never reset.
     */
    public void setInitView(boolean isBind){
        if(isBind){
            binding.tvBindLabel.setText("请绑定您的手机号");
            binding.btLogin.setText("绑定并登录");
        }
    }

    private void requestForSendAuthCode(String phone) {
        // appKey is read from preferences on every request, not cached, so each request uses the
        // currently stored key.
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForAppKey") {
            @Override
            protected void onStart(Disposable d) {
                // The button stays disabled from subscription until a success or error callback,
                // which blocks a second send while one is in flight.
                binding.tbGetCode.setEnabled(false);
            }

            @Override
            protected void onError(ApiException e) {
                binding.tbGetCode.setEnabled(true);
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                binding.tbGetCode.setEnabled(true);
                // The reply is parsed only as BaseInfo, with its string code converted by
                // Integer.parseInt. A 200 gives no feedback; any other code shows the server's
                // message in a dialog.
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (Integer.parseInt(info.getCode()) != 200) {
                    activity.showMessageDialog(info.getMessage());
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForSendAuthCode(appKey, phone), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);

    }

    /**
     * Step one of code login: on 200 it stores the session fields and chains into
     * requestForUserInfo, which decides whether MainActivity opens.
     */
    private void requestForLoginByCode(String phone, String code, String source) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForAppKey") {
            @Override
            protected void onStart(Disposable d) {

                // The progress dialog opens at subscription and is dismissed first thing in both
                // onError and onSuccess, so neither outcome leaves it on screen.
                activity.showStateDialog("正在登录");
            }

            @Override
            protected void onError(ApiException e) {
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                activity.dismissStateDialog();
                // The body is parsed twice: first as BaseInfo to read the code, then as LoginInfo
                // only when the code is 200, so failure bodies never go through LoginInfo.
                BaseInfo info = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (Integer.parseInt(info.getCode()) == 200) {
                    LoginInfo bean = new Gson().fromJson(response.toString(), LoginInfo.class);
                    PreferencesUtils.putString(activity, "nickName", bean.getObject().getNickname());
                    PreferencesUtils.putString(activity, "phone", bean.getObject().getPhone());
                    PreferencesUtils.putString(activity, "token", bean.getObject().getToken());
                    // The token is saved before user info is fetched. MainActivity opens only when
                    // that second request returns 200, so if it fails the token stays stored while
                    // the user stays on this screen with a message.
                    requestForUserInfo(bean.getObject().getPhone());
                } else {
                    activity.showMessageDialog(info.getMessage());
                }

            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForLoginByCode(appKey, phone, code, source), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);

    }

    /**
     * Final step shared by code login and by a WeChat account that already has a bound phone. It
     * shows no progress dialog of its own, so during this request the screen shows nothing after
     * the previous dialog closes.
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
            protected void onSuccess(Object response) {
                BaseInfo base = new Gson().fromJson(response.toString(), BaseInfo.class);
                // The same reply is checked twice, first as BaseInfo and then through UserInfo's
                // own code. If the second check is not 200, nothing happens and no message
                // appears.
                if (Integer.parseInt(base.getCode()) == 200) {
                    UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);
                    if (Integer.parseInt(userInfo.getCode()) == 200) {
                        // The profile is saved before MainActivity starts, and this screen is then
                        // finished so back does not lead to login.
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
        HttpRxObservable.getObservable(RequestDataUtils.requestForUserInfo(appKey, phone), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);

    }

    /**
     * The profile nickname is written under "nickname", while the login replies write "nickName".
     * These are distinct keys, so both values are kept, whereas "phone" is overwritten with the
     * profile's value.
     */
    private void saveUserInfo(UserInfo info) {
        PreferencesUtils.putString(activity, "nickname", info.getObject().getNickname());
        PreferencesUtils.putString(activity, "userName", info.getObject().getName());
        PreferencesUtils.putString(activity, "gender", info.getObject().getSex());
        PreferencesUtils.putString(activity, "pictrue", info.getObject().getPictrue());
        PreferencesUtils.putString(activity, "birthday", info.getObject().getBirthday());
        PreferencesUtils.putString(activity, "phone", info.getObject().getPhone());

    }

    /**
     * If the package check fails, no UMShareAPI call is made and only a message dialog is shown.
     */
    public void wxLogin() {
        if (isWeixinAvilible(activity)) {
            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
        } else {
            activity.showMessageDialog("请下载并安装微信后再使用微信登录");
        }
    }

    /**
     * Only onComplete acts. Start, error and cancel are empty, so a failed or cancelled
     * authorization leaves the screen unchanged with no message.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only the WeChat platform is handled. The openid becomes the account key sent to the
            // server, and name, gender and iconurl are passed along for a possible binding step.
            if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                String uid = data.get("openid");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");
                LogUtils.i("uid=" + uid + "  name=" + name + " gender=" + gender + "  iconurl=" + iconurl);
                requestForIfBindPhone(uid,iconurl,name,gender);


            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {


        }
    };


    /**
     * 是否安装微信客户端
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans the full installed-package list and compares each name exactly with the WeChat
        // package name; a null list or no match returns false.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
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

    /**
     * The call site passes openid, iconurl, name and gender in that order. Only appWechatNo
     * reaches the server here; the other three are used only when the account must be bound, and
     * nickname is also stored as "we_chat_name" when it is already bound.
     */
    private void requestForIfBindPhone(String appWechatNo ,String picture,String nickname,String sex){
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

                    // "yes" stores the session fields and the isBindWeChat flag, then leaves
                    // navigation to requestForUserInfo. "no" passes the WeChat details to
                    // BindPhoneActivity and finishes this screen. Any other value does nothing
                    // beyond the dialog dismissal already done.
                    if(base.getObject().getBindPhone().equals("yes")){
                        Intent intent = new Intent(activity,MainActivity.class);
                        PreferencesUtils.putString(activity, "nickName", base.getObject().getNickname());
                        PreferencesUtils.putString(activity, "phone", base.getObject().getPhone());
                        PreferencesUtils.putString(activity, "token", base.getObject().getToken());
                        PreferencesUtils.putBoolean(activity,"isBindWeChat",true);
                        PreferencesUtils.putString(activity,"we_chat_name",nickname);
                        requestForUserInfo(base.getObject().getPhone());
                    }else if(base.getObject().getBindPhone().equals("no")){
                        Intent intent = new Intent(activity, BindPhoneActivity.class);
                        intent.putExtra("appWechatNo",appWechatNo);
                        intent.putExtra("appWechatNo",appWechatNo);
                        intent.putExtra("picture",picture);
                        intent.putExtra("sex",sex);
                        intent.putExtra("nickname",nickname);
                        activity.startActivity(intent);
                        activity.finish();
                        setInitView(true);
                    }

                } else {

                  activity.showMessageDialog(base.getMessage());

                }
            }
        };
        // Only appKey and the openid are sent; the bind-phone decision comes entirely from the
        // server's getBindPhone value.
        HttpRxObservable.getObservable(RequestDataUtils.requestForIfBindPhone(appKey, appWechatNo), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);

    }


}
