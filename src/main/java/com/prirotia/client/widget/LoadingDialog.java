/*
 * Progress dialog showing caller-given text in loading_dialog. It uses the Dialog_State style
 * unless another is passed, and a touch outside does not close it.
 */
package com.prirotia.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.databinding.LoadingDialogBinding;

public class LoadingDialog extends Dialog implements View.OnClickListener {
    private LoadingDialogBinding binding;

    public LoadingDialog(@NonNull Context context, String content) {
        this(context, R.style.Dialog_State, content);
    }

    public LoadingDialog(Context context, int style, String content) {
        super(context, style);
        setCanceledOnTouchOutside(false);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.loading_dialog, null, false);
        // The text is set once here, and this class offers no way to change it later.
        binding.tvLoading.setText(content);
        // The root is added, not set, filling the width and wrapping its height.
        addContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v) {

    }
}
