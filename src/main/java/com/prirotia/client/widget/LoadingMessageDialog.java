/*
 * Progress dialog that inflates loading_message_dialog. The given text is set once at
 * construction, Dialog_State is the default style, and a touch outside does not close it.
 */
package com.prirotia.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.databinding.LoadingMessageDialogBinding;

public class LoadingMessageDialog extends Dialog {
    private LoadingMessageDialogBinding binding;

    public LoadingMessageDialog(@NonNull Context context, String content) {
        this(context, R.style.Dialog_State, content);
    }

    public LoadingMessageDialog(@NonNull Context context, int style, String content) {
        super(context, style);
        setCanceledOnTouchOutside(false);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.loading_message_dialog, null, false);
        binding.tvLoading.setText(content);
        // addContentView places the root at full width and wrapped height.
        addContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
