/*
 * Bottom-anchored reply box. Callers set the target fields and a send listener, and on send the
 * trimmed text plus those fields go to that listener. The layout is inflated only in onCreate,
 * which runs when the dialog is first created or shown, so binding is null before then. A send
 * must pass a blank check that is given a message, and the reply button's RxView stream lets
 * through at most one click every two seconds.
 */
package com.prirotia.client.widget;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.prirotia.client.R;
import com.prirotia.client.databinding.InputLayputBinding;
import com.prirotia.client.ui.base.BaseActivity;
import com.prirotia.client.utils.CheckFormUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class InputDialogView extends Dialog implements View.OnClickListener {
    private InputLayputBinding binding;
    private BaseActivity context;
    private boolean iscancelable = true;
    private boolean isBackCancelable = true;
    private String hint;
    private String beReplyBy;
    private String replyBy;
    private String commentId;
    private View view;
    private OnSendClickListener listener;


    public String getHint() {
        return hint;
    }

    /**
     * Writes straight to the edit text without storing the value, and needs binding, which only
     * exists after onCreate.
     */
    public void setHint(String hint) {
        binding.etReply.setHint(hint);
    }

    public String getBeReplyBy() {
        return beReplyBy;
    }

    public void setBeReplyBy(String beReplyBy) {
        this.beReplyBy = beReplyBy;
    }

    public String getReplyBy() {
        return replyBy;
    }

    public void setReplyBy(String replyBy) {
        this.replyBy = replyBy;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }


    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    /**
     * Holds one listener, and a later call replaces it. It must be set before any send, since both
     * send paths call it directly.
     */
    public void addSendClickListener(OnSendClickListener listener) {
        this.listener = listener;
    }


    public InputDialogView(BaseActivity context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.input_layput, null,false);
        binding.setEvent(this);
        setContentView(binding.getRoot());
        setCancelable(iscancelable);
        // Both flags are read only here, so they apply from creation on.
        setCanceledOnTouchOutside(isBackCancelable);
        Window window = getWindow();
        // Bottom gravity with full width and wrapped height turns the window into a strip across
        // the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // throttleFirst passes the first click and drops any others for two seconds, so a quick
        // double tap sends once.
        RxView.clicks(binding.btReply)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        String content = binding.etReply.getText().toString().trim();
                        if (CheckFormUtil.checkStringBlank(context, content, "说点什么吧~")) {
                            listener.onClick(beReplyBy, commentId, replyBy, content);
                        }
                    }
                });
    }

    /**
     * Receives clicks routed through setEvent. The bt_reply branch runs the same check and send as
     * the RxView subscriber.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_reply:
                String content = binding.etReply.getText().toString().trim();
                if (CheckFormUtil.checkStringBlank(context, content, "说点什么吧~")) {
                    listener.onClick(beReplyBy, commentId, replyBy, content);
                }
                break;
        }
    }

    /**
     * Receives the values set through setBeReplyBy, setCommentId and setReplyBy, then the trimmed
     * text, in that order.
     */
    public interface OnSendClickListener {
        void onClick(String beReplyBy, String commentId, String replyBy, String reply);
    }
}
