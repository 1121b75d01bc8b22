/*
 * A view model for the feedback screen, acting as both the save button handler and the watcher of
 * the text box. When the entered text passes the blank check, it posts the text, with the appKey
 * and phone read from preferences, to the feedback request. While the request runs a state dialog
 * is shown. A server code of 200 opens a message dialog that closes itself and the page after two
 * seconds, and any other code shows the server's message.
 */
package com.prirotia.client.ui.me.feedback;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.prirotia.client.R;
import com.prirotia.client.databinding.ActivityFeedBackBinding;
import com.prirotia.client.entity.BaseInfo;
import com.prirotia.client.network.RequestDataUtils;
import com.prirotia.client.network.exception.ApiException;
import com.prirotia.client.network.request.HttpRxObservable;
import com.prirotia.client.network.request.RxTextObserver;
import com.prirotia.client.utils.CheckFormUtil;
import com.prirotia.client.utils.LogUtils;
import com.prirotia.client.utils.PreferencesUtils;
import com.prirotia.client.widget.LoadingMessageDialog;

import io.reactivex.disposables.Disposable;

public class ActivityFeedBackVM implements View.OnClickListener, TextWatcher {
    FeedBackActivity activity;
    ActivityFeedBackBinding binding;
    private LoadingMessageDialog finishMsg;
    /**
     * Created in initTopBar, so the delayed close in showFinishMessage runs on the thread that
     * built this view model.
     */
    private Handler handler;

    public ActivityFeedBackVM(FeedBackActivity activity, ActivityFeedBackBinding binding) {
        this.activity = activity;
        this.binding = binding;
        initTopBar();
    }

    private void initTopBar() {
        // Hands this object to the layout binding as its event variable, then sets the title and a
        // back button that closes the page.
        binding.setEvent(this);
        binding.topBarLayout.topBar.setTitle("意见反馈");
        binding.topBarLayout.topBar.addLeftImageButton(R.mipmap.icon_finish, 0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        binding.etContent.addTextChangedListener(this);
        handler = new Handler();
    }

    public void showFinishMessage(String msg) {
        finishMsg = new LoadingMessageDialog(activity, msg);
        finishMsg.show();
        // close the dialog and the page after two seconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (finishMsg != null && finishMsg.isShowing()) {
                    finishMsg.dismiss();
                    activity.finish();
                }
            }
        }, 2000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_save:
                String feedBack = binding.etContent.getText().toString();

                // The request goes out only when the check accepts the text; the string passed in
                // is the prompt for blank input.
                if (CheckFormUtil.checkStringBlank(activity, feedBack, "写点什么吧!")) {
                    requestForFeedback(feedBack);
                }
                break;
        }
    }

    private void requestForFeedback(String feedBack) {
        String appKey = PreferencesUtils.getString(activity, "appKey");
        String phone = PreferencesUtils.getString(activity, "phone");
        // onStart shows the progress dialog. onError closes it, shows the generic request error
        // and logs the code and message. onSuccess closes it and parses the reply.
        RxTextObserver httpRxObserver = new RxTextObserver("requestForEditInformationSex") {
            @Override
            protected void onStart(Disposable d) {
                activity.showStateDialog("正在反馈");
            }

            @Override
            protected void onError(ApiException e) {
                activity.dismissStateDialog();
                activity.showMessageDialog(activity.getString(R.string.request_error));
                LogUtils.e("onError code:" + e.getCode() + " msg:" + e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                activity.dismissStateDialog();
                Gson gson = new Gson();
                BaseInfo info = gson.fromJson(o.toString(), BaseInfo.class);

                // The code is parsed as an integer, so a non-numeric code throws here instead of
                // reaching either branch.
                if (Integer.parseInt(info.getCode()) == 200) {
                    showFinishMessage("反馈成功");
                } else {
                    activity.showMessageDialog(info.getMessage());
                }
            }
        };
        // Subscribing starts the request, and the observer above handles its outcome.
        HttpRxObservable.getObservable(RequestDataUtils.requestForFeedback(appKey, phone, feedBack), activity, ActivityEvent.PAUSE).subscribe(httpRxObserver);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // show how many of the 200 characters are left
        if (s.length() > 0) {
            binding.tvInputNumber.setText("您可以输入" + String.valueOf(200 - s.length()) + "个字");
        } else {
            binding.tvInputNumber.setText("您可以输入200个字");
        }
    }
}
