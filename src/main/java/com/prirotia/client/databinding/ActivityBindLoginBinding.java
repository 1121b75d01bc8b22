/*
 * Binds the phone-login layout to one click listener, which is shared by the login button, the
 * reset-password text and two option rows. The constructor fills a 10-slot array once from the
 * static tables: the root and those four views take slots 0 to 4, the included top bar takes slot
 * 5, and the input fields and timer button take slots 6 to 9. mDirtyFlags, locked on this object,
 * records a top-bar change (1), a listener change (2) or a full refresh (4). The setters and
 * callbacks only set bits, and executeBindings applies and clears them, then runs the top bar's
 * own pending bindings.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.widget.TimerButton;

public class ActivityBindLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btLogin;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etName;
    @NonNull
    public final LinearLayout llLoginWeChat;
    @NonNull
    public final LinearLayout llPhoneLogin;
    /**
     * Every bit is set at first; invalidateAll in the constructor then replaces the value with 4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mEvent;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TimerButton tbGetCode;
    @NonNull
    public final TobBarLayoutBinding topBarLayout;
    @NonNull
    public final TextView tvBindLabel;
    @NonNull
    public final TextView tvResetPwd;

    /**
     * Deferred: the four views keep their old listener until the requested rebind runs
     * executeBindings.
     */
    public void setEvent(@Nullable View.OnClickListener event) {
        this.mEvent = event;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Observers are notified with id 1, the same id handled in setVariable.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getEvent() {
        return this.mEvent;
    }

    static {
        // Slots 6 to 9 are looked up by id only and get no bound values; the timer button in slot
        // 9 therefore receives no listener from this binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{5}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bind_label, 6);
        sViewsWithIds.put(R.id.et_name, 7);
        sViewsWithIds.put(R.id.et_code, 8);
        sViewsWithIds.put(R.id.tb_get_code, 9);
    }

    public ActivityBindLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The casts that follow depend on each slot holding the view type the layout declares.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btLogin = (AppCompatButton) bindings[1];
        this.btLogin.setTag(null);
        this.etCode = (EditText) bindings[8];
        this.etName = (EditText) bindings[7];
        this.llLoginWeChat = (LinearLayout) bindings[3];
        this.llLoginWeChat.setTag(null);
        this.llPhoneLogin = (LinearLayout) bindings[4];
        this.llPhoneLogin.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tbGetCode = (TimerButton) bindings[9];
        this.topBarLayout = (TobBarLayoutBinding) bindings[5];
        this.tvBindLabel = (TextView) bindings[6];
        this.tvResetPwd = (TextView) bindings[2];
        this.tvResetPwd.setTag(null);
        setRootTag(root);
        // Ensures the listener, null until setEvent is called, is written to all four views on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of adding to them; 4 is enough to make executeBindings
            // rebind every listener.
            this.mDirtyFlags = 4;
        }
        // The child binding tracks its own dirty state, so a full refresh must reach it
        // explicitly.
        this.topBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's flags are 0; the top bar can still report work of its
        // own.
        return this.topBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false without touching the listener.
        if (1 == variableId) {
            setEvent((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the top bar, is observed here.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTopBarLayout((TobBarLayoutBinding) object, fieldId);
    }

    private boolean onChangeTopBarLayout(TobBarLayoutBinding topBarLayout, int fieldId) {
        // Other field ids of the top bar are ignored and return false, so they schedule no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed under one lock, so a flag set by another thread during
        // the copy cannot be lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener event = this.mEvent;
        // Bit 1 alone fails this test, e.g. flags 1 give 1 & 6 = 0, and leaves the four listeners
        // untouched; flags 4 give 4 & 6 = 4 and reset them all.
        if ((dirtyFlags & 6) != 0) {
            this.btLogin.setOnClickListener(event);
            this.llLoginWeChat.setOnClickListener(event);
            this.llPhoneLogin.setOnClickListener(event);
            this.tvResetPwd.setOnClickListener(event);
        }
        // Called on every pass so top-bar changes are applied in the same pass as this screen's.
        this.topBarLayout.executePendingBindings();
    }

    @NonNull
    public static ActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_bind_login and returns its binding; with
        // attachToRoot true the view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_bind_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then validated by bind.
        return bind(inflater.inflate(R.layout.activity_bind_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, ends in a
        // RuntimeException.
        if ("layout/activity_bind_login_0".equals(view.getTag())) {
            return new ActivityBindLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
