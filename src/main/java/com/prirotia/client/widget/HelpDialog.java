/*
 * Modal dialog built from help_dialog through data binding, so its views send their clicks to
 * onClick, and a touch outside does not close it. Cancel just dismisses it. Call starts a dialing
 * intent for the number kept as the phone view's tag, then dismisses.
 */
package com.prirotia.client.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;
import com.prirotia.client.databinding.HelpDialogBinding;

public class HelpDialog extends Dialog implements View.OnClickListener {
    private HelpDialogBinding binding;
    private Context mContext;

    public HelpDialog(@NonNull Context context) {
        this(context, R.style.Help_State);
        // Only this constructor stores the context, which onClick uses to start the call activity.
        this.mContext = context;

    }

    public HelpDialog(@NonNull Context context, int style) {
        super(context, style);
        setCanceledOnTouchOutside(false);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.help_dialog, null, false);
        binding.setEvent(this);
        addContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_call:
                // ACTION_CALL dials at once and needs the CALL_PHONE permission. The number comes
                // from the view's tag, not its shown text.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + binding.tvPhone.getTag().toString()));
                mContext.startActivity(intent);
                dismiss();
                break;
        }
    }
}
