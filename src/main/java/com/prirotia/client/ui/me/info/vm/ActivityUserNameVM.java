/*
 * Drives the edit-name screen. The field is prefilled with the stored "userName", and a clear
 * button is shown only while the field has text. On save, the name is checked for blankness and
 * length, then sent to the server with the stored phone and appKey. A success code of 200 stores
 * the new name, posts an OnRefreshEvent carrying it and closes the screen. Any other result shows
 * the server's message.
 */
package com.prirotia.client.ui.me.info.vm;

import android.view.View;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityUserNameBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.entity.OnRefreshEvent;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.ui.me.info.activity.UserNameActivity;
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

/******************************************
 * 描述:修改姓名的viewModel
 ******************************************/

public class ActivityUserNameVM implements View.OnClickListener {

    private UserNameActivity activity;
    private ActivityUserNameBinding binding;

    /**
     * setEvent runs before the view setup, so clicks on the clear and save buttons reach onClick.
     */
    public ActivityUserNameVM(UserNameActivity activity, ActivityUserNameBinding binding) {
        this.activity = activity;
        this.binding = binding;
        binding.setEvent(this);
        initTopBar();
        initView();
    }

    private void initTopBar() {
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        binding.topBarLayout.topBar.setTitle("修改姓名");
    }

    private void initView() {
        // With no stored name the field stays empty. Otherwise the cursor is placed after the last
        // character.
        String name = PreferencesUtils.getString(activity, "userName");
        if (name != null) {
            binding.etName.setText(name);
            binding.etName.setSelection(name.length());
        }

        // RxTextView.textChanges emits the current text on subscribe, so the clear button already
        // matches the prefilled name. Every edit then emits true for non-empty text and false for
        // empty.
        RxTextView.textChanges(binding.etName).map(new Function<CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence) throws Exception {
                return charSequence.length() > 0 ? true : false;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // INVISIBLE hides the button but keeps its space in the layout.
                if (aBoolean)
                    binding.ibClear.setVisibility(View.VISIBLE);
                else
                    binding.ibClear.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Emptying the field emits a change, which hides the clear button again.
            case R.id.ib_clear:
                binding.etName.setText("");
                break;
            case R.id.bt_save:
                String userName = binding.etName.getText().toString();
                String  phone = PreferencesUtils.getString(activity, "phone");
                // The blank check runs before the length rule. A false result from either check
                // stops the save, and the request is never sent.
                if (!CheckFormUtil.checkStringBlank(activity, userName, "请输入您的姓名")){
                    return;
                }
                if (!CheckFormUtil.checkName(activity, userName, "请输入10位字符以内的用户名")){
                    return;
                }
                requestForEditUserName(phone, userName);
                break;
            default:
                break;
        }
    }

    /**
     * The observer shows a progress dialog when the request starts. It closes that dialog on both
     * error and success, so the dialog never stays up after a reply.
     */
    private void requestForEditUserName(String phone, final String name) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        RxTextObserver httpRxObserver = new RxTextObserver("requestForEditUserName"){

            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("正在修改");
            }

            @Override
            protected void onError(ApiException e) {
                activity.dismissStateDialog();
                // Network or API failures show a generic error string and log the code and
                // message. The stored name is left unchanged.
                activity.showMessageDialog(activity.getString(R.string.request_error));
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                activity.dismissStateDialog();
                Gson gson = new Gson();
                // The response text is parsed as JSON into BaseInfo. Its code is a numeric string,
                // and only 200 counts as saved.
                BaseInfo info = gson.fromJson(o.toString(), BaseInfo.class);
                if (Integer.parseInt(info.getCode()) == 200) {
                    // The name is stored before the event is posted and before the screen
                    // finishes.
                    PreferencesUtils.putString(activity, "userName", name);
                    EventBus.getDefault().post(new OnRefreshEvent(0, name));
                    activity.finish();
                } else {
                    activity.showMessageDialog(info.getMessage());
                }
            }
        };
        // Passes the activity and ActivityEvent.PAUSE with the request, an RxLifecycle event that
        // ties the call to the screen's lifecycle.
        HttpRxObservable.getObservable(RequestDataUtils.requestForEditUserName(appKey, phone, name), activity, ActivityEvent.PAUSE)
                .subscribe(httpRxObserver);
    }
}
