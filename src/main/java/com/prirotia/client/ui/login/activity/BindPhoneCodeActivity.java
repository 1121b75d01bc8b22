/*
 * Takes the phone plus the appWechatNo, picture, nickname and sex extras from the launching Intent
 * and gives them to ActivityBindPhoneCodeVM over the data-bound layout. The four profile strings
 * go to the constructor, and the phone goes through setMobile.
 */
package com.prirotia.client.ui.login.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityBindPhoneCodeBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.login.vm.ActivityBindPhoneCodeVM;

public class BindPhoneCodeActivity extends BaseActivity {

    private String phone;
    private String picture;
    private String sex;
    private String nickname;
    private String appWechatNo;

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_phone_code;
    }

    @Override
    protected void init() {

        ActivityBindPhoneCodeBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone_code);
        // The constructor takes appWechatNo, picture, nickname, sex in that order, unlike the
        // order the extras are read below. Swapping two of these strings still compiles but passes
        // the wrong values.
        ActivityBindPhoneCodeVM vm = new ActivityBindPhoneCodeVM(this, binding, appWechatNo, picture, nickname, sex);
        vm.setMobile(phone);

    }

    /**
     * Each key must match the one the sender used. A missing extra leaves its field null.
     */
    @Override
    protected void onBundleData() {

        //get码的手机号
        phone = getIntent().getStringExtra("phone");
        //图片
        picture = getIntent().getStringExtra("picture");
        //性别
        sex = getIntent().getStringExtra("sex");
        //昵称
        nickname = getIntent().getStringExtra("nickname");
        //微信号
        appWechatNo = getIntent().getStringExtra("appWechatNo");

    }
}
