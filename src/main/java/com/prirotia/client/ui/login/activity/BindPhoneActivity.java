/*
 * Reads four strings from the launching Intent into fields and hands them to ActivityBindPhoneVM,
 * which is built on the data-bound layout. appWechatNo goes to the constructor, and nickname,
 * picture and sex go through setters.
 */
package com.prirotia.client.ui.login.activity;

import android.databinding.DataBindingUtil;

import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityBindPhoneBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.ui.login.vm.ActivityBindPhoneVM;

public class BindPhoneActivity extends BaseActivity {

    private String appWechatNo;
    private String nickname;
    private String picture;
    private String sex;

    @Override
    public void refreshView() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void init() {

        ActivityBindPhoneBinding view = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        // This relies on onBundleData having filled the fields first. Any extra the sender left
        // out arrives here as null.
        ActivityBindPhoneVM vm = new ActivityBindPhoneVM(this, view, appWechatNo);
        vm.setNickname(nickname);
        vm.setPicture(picture);
        vm.setSex(sex);

    }

    @Override
    protected void onBundleData() {

        appWechatNo = getIntent().getStringExtra("appWechatNo");
        nickname = getIntent().getStringExtra("nickname");
        picture = getIntent().getStringExtra("picture");
        sex = getIntent().getStringExtra("sex");

    }
}
