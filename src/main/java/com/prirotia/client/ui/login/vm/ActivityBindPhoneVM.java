/*
 * Handles the first phone-binding step: the user types a phone number, which is checked for blank
 * and then for format before BindPhoneCodeActivity is started. The phone is sent along with
 * appWechatNo and the picture, sex and nickname values. Those three come only through their
 * setters, so they must be set before the next button is pressed, or the extras carry null. A
 * text-change stream keeps the clear button visible only while the phone field has text.
 */
package com.prirotia.client.ui.login.vm;

import android.content.Intent;
import android.view.View;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityBindPhoneBinding;
import com.prirotia.client.ui.login.activity.BindPhoneActivity;
import com.prirotia.client.ui.login.activity.BindPhoneCodeActivity;
import com.prirotia.client.ui.me.setting.activity.UserAgreementActivity;
import com.prirotia.client.utils.CheckFormUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ActivityBindPhoneVM implements View.OnClickListener {
    private BindPhoneActivity activity;
    private ActivityBindPhoneBinding binding;
    private String appWechatNo;
    private String nickname;
    private String picture;
    private String sex;


    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Only appWechatNo comes through the constructor; the other profile fields come through
     * setters.
     */
    public ActivityBindPhoneVM(BindPhoneActivity activity, ActivityBindPhoneBinding binding,String appWechatNo) {
        this.activity = activity;
        this.binding = binding;
        this.appWechatNo=appWechatNo;
        initTopBar();
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.finish();
                    }
                });
        binding.setEvent(this);
        // RxBinding's textChanges emits the current text when subscribed, so the clear button's
        // visibility is correct from the start, not only after the first edit.
        RxTextView.textChanges(binding.etPhone).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence) throws Exception {
                return charSequence.length() > 0;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                if (o) {
                    binding.ibClear.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the button's space in the layout, so the
                    // field does not shift as text appears and disappears.
                    binding.ibClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_clear:
                // Emptying the field goes through the same text stream, which then hides the clear
                // button.
                binding.etPhone.setText("");
                break;
            case R.id.tv_user_agreement:
                Intent intent = new Intent(activity, UserAgreementActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.bt_next:
                String phone = binding.etPhone.getText().toString().trim();
                // The blank check runs first, so an empty field shows the empty-phone message
                // rather than the format error.
                if (CheckFormUtil.checkStringBlank(activity, phone, activity.getString(R.string.login_phone_empty))) {
                    if (CheckFormUtil.checkLoginPhone(activity, phone, activity.getString(R.string.register_phone_error))) {
                        Intent intent2 = new Intent(activity, BindPhoneCodeActivity.class);
                        intent2.putExtra("phone", phone);
                        intent2.putExtra("picture",picture);
                        intent2.putExtra("sex",sex);
                        intent2.putExtra("nickname",nickname);
                        intent2.putExtra("appWechatNo", appWechatNo);
                        activity.startActivity(intent2);
                    }
                }
                break;
        }
    }
}
