/*
 * Drives the nickname-editing screen. initView fills the field from the "nickname" preference and
 * subscribes to save clicks and text changes. A save click passes the blank check, then sends the
 * edit with the stored phone and appKey. On a 200 reply the typed nickname is stored and the
 * screen closes; any other code or a network error shows a dialog. The clear button is visible
 * exactly while the field has text, and clicking it empties the field.
 */
package com.prirotia.client.ui.me.info.vm;

import android.view.View;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityNickBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.me.info.activity.NickActivity;
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class ActivityNickVM implements View.OnClickListener{

    private ActivityNickBinding binding;
    private NickActivity activity;

    public ActivityNickVM(NickActivity activity, ActivityNickBinding binding) {
        this.activity=activity;
        this.binding=binding;
        // Makes this object the binding's click handler, so the clear button reaches onClick.
        binding.setEvent(this);
        initTopBar();
        initView();
    }

    private void initTopBar(){

        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.finish();
                    }
                });
        binding.topBarLayout.topBar.setTitle("修改昵称");
    }

    private void initView(){
        String nickName= PreferencesUtils.getString(activity,"nickname");
        if(nickName!=null){
            binding.etName.setText(nickName);
            // Puts the cursor after the prefilled text instead of at its start.
            binding.etName.setSelection(nickName.length());
        }

        // throttleFirst lets through the first tap and drops any further taps in the next 2
        // seconds, so a double tap sends one request.
        RxView.clicks(binding.btSave).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String nickName=binding.etName.getText().toString();
                String phone= PreferencesUtils.getString(activity,"phone");
                // The request is sent only when checkStringBlank returns true for the typed text;
                // the phone comes from preferences.
                if(CheckFormUtil.checkStringBlank(activity,nickName,"请输入您的昵称")){
                    requestForEditInformationNickName(phone,nickName);
                }
            }
        });

        // 输入框有内容时显示清除按钮
        RxTextView.textChanges(binding.etName)
                .map(new Function<CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence) throws Exception {
                        // Maps the text to whether it is non-empty: "abc" gives true, "" gives
                        // false.
                        if(charSequence.length()>0){
                            return true;
                        }else{
                            return false;
                        }
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                if(o){
                    binding.ibClear.setVisibility(View.VISIBLE);
                }else{
                    // INVISIBLE hides the button but keeps its space in the layout, so the field
                    // does not shift when it appears.
                    binding.ibClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ib_clear:
                // Emptying the text fires textChanges, which then hides the clear button.
                binding.etName.setText("");
                break;
            default:
                break;
        }
    }

    private void requestForEditInformationNickName(String phone,String nickName){
        String appKey= PreferencesUtils.getString(activity,"appKey");
        // The state dialog is shown in onStart and dismissed in both onError and onSuccess.
        RxTextObserver httpRxObserver = new RxTextObserver("requestForLoginByCode") {
            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("正在修改");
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
                BaseInfo info=new Gson().fromJson(response.toString(),BaseInfo.class);
                int code= Integer.parseInt(info.getCode());
                if(code==200){
                    // Stores the nickname as typed, not a value from the reply, before closing the
                    // screen.
                    PreferencesUtils.putString(activity,"nickname",nickName);
                    activity.finish();
                }else{
                    activity.showMessageDialog(info.getMessage());
                }
            }
        };
        HttpRxObservable.getObservable(RequestDataUtils.requestForEditInformationNickName(appKey,phone,nickName), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }
}
