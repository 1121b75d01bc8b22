/*
 * Drives the phone-entry step of registration. It wires the top bar's back button, shows the clear
 * button only while the phone field has text, and handles clicks that the layout sends here
 * through the binding's event variable. On the register button, the trimmed phone number is
 * validated and then sent with the stored app key through requestForIfRegisterede. A result code
 * of 200 opens RegisterCodeActivity with the number as the "mobile" extra and closes this screen;
 * any other code shows the server's message.
 */
package com.prirotia.client.ui.login.vm;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityRegisterBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.login.activity.RegisterActivity;
import com.prirotia.client.ui.login.activity.RegisterCodeActivity;
import com.prirotia.client.ui.me.setting.activity.UserAgreementActivity;
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ActivityRegisterVM implements View.OnClickListener {
    private ActivityRegisterBinding binding;
    private RegisterActivity activity;

    public ActivityRegisterVM(RegisterActivity activity, ActivityRegisterBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // Hands this object to the layout, so views bound to the event variable deliver their
        // clicks to onClick below.
        binding.setEvent(this);
        initTopBar();
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.setBackgroundDividerEnabled(false);
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
        // RxBinding's textChanges emits the current text as soon as it is subscribed and again on
        // each edit, so the clear button starts in the right state; "" maps to false and "1" maps
        // to true.
        RxTextView.textChanges(binding.etPhone)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence) throws Exception {
                        return charSequence.length() > 0 ? true : false;
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                if (o) {
                    binding.ibClear.setVisibility(View.VISIBLE);
                } else {

                    // INVISIBLE rather than GONE keeps the button's space reserved in the layout
                    // while it is hidden.
                    binding.ibClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_clear:
                // Clearing the text makes textChanges emit an empty value, which hides this clear
                // button again.
                binding.etPhone.setText("");
                break;
            case R.id.tv_user_agreement:
                Intent intent = new Intent(activity, UserAgreementActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.bt_register:
                // Leading and trailing spaces are removed before both checks, so a number typed
                // with a trailing space is checked and sent without it.
                String phone = binding.etPhone.getText().toString().trim();
                // The && short-circuits, so the format check and its message argument only come
                // into play when the blank check passes.
                if (CheckFormUtil.checkStringBlank(activity, phone,
                        activity.getString(R.string.login_phone_empty)) && CheckFormUtil.checkLoginPhone(activity, phone,
                        activity.getString(R.string.login_phone_error))) {
                    // The app key is read from preferences on each click rather than cached, so
                    // whatever is stored at that moment is sent.
                    String appKey = PreferencesUtils.getString(activity, "appKey");
                    requestForIfRegisterede(appKey, phone);
                }
                break;
        }
    }

    /**
     * phone is final because the anonymous observer captures it for the intent extra on success.
     */
    private void requestForIfRegisterede(String appKey, final String phone) {
        RxTextObserver httpRxObserver = new RxTextObserver("requestForIfRegisterede") {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                // Failures show only a generic error string to the user; the API code and message
                // go to the log.
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
                activity.showMessageDialog(activity.getString(R.string.request_error));
            }

            @Override
            protected void onSuccess(Object response) {
                // The code field is parsed as a decimal integer, so "200" is the only value
                // treated as success.
                BaseInfo bean = new Gson().fromJson(response.toString(), BaseInfo.class);
                if (Integer.parseInt(bean.getCode()) == 200) {
                    Intent intent = new Intent(activity, RegisterCodeActivity.class);
                    intent.putExtra("mobile", phone);
                    activity.startActivity(intent);
                    // Finishing after starting the code screen removes this one from the back
                    // stack, so pressing back there does not return here.
                    activity.finish();
                } else {
                    activity.showMessageDialog(bean.getMessage());
                }
            }
        };
        // The activity and ActivityEvent.PAUSE are passed to HttpRxObservable, binding this
        // request to that lifecycle event of the screen.
        HttpRxObservable.getObservable(RequestDataUtils.requestForIfRegisterede(appKey, phone),
                activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }
}
