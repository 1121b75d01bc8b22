/*
 * Binds the registration layout to typed fields and applies one click listener, mEvent, to the
 * register button, the clear button and the user agreement text. Callers set the listener through
 * setEvent or through setVariable with id 1. That sets bit 2 in mDirtyFlags and requests a rebind,
 * and executeBindings installs the listener when bit 2 or the full-refresh bit 4 is set. A change
 * reported by the included top bar sets bit 1, which only leads to the top bar running its own
 * pending bindings. The static inflate and bind methods create instances after checking the root's
 * tag.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotia.client.R;

public class ActivityRegisterBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton btRegister;
    public final EditText etPhone;
    public final ImageButton ibClear;
    private OnClickListener mEvent;
    /**
     * Bit 1 means the top bar changed, bit 2 means the listener changed, and bit 4 means a full
     * refresh.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvUserAgreement;

    static {
        // The top bar include sits inside the root at slot 0, and its binding goes to slot 4,
        // after the three views that take the listener.
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{4}, new int[]{R.layout.tob_bar_layout});
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the phone field is found by id; slots 1 to 3 are the tagged views that receive the
        // click listener.
        sViewsWithIds.put(R.id.et_phone, 5);
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btRegister = (AppCompatButton) bindings[3];
        // Each view found by tag has that tag cleared after mapping; etPhone, found by id, keeps
        // its own tag.
        this.btRegister.setTag(null);
        this.etPhone = (EditText) bindings[5];
        this.ibClear = (ImageButton) bindings[1];
        this.ibClear.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarLayout = (TobBarLayoutBinding) bindings[4];
        this.tvUserAgreement = (TextView) bindings[2];
        this.tvUserAgreement.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.topBarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.topBarLayout.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    /**
     * Id 1 is the event variable. A value that is not an OnClickListener throws ClassCastException
     * at the cast, and unknown ids return false with nothing changed.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setEvent((OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable OnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Bit 2 alone is enough for executeBindings, because its mask 6 covers bits 2 and 4.
            this.mDirtyFlags |= 2;
        }
        // Notifies property 1, the same id that setVariable routes here, before requesting a
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getEvent() {
        return this.mEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopBarLayout((TobBarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopBarLayout(TobBarLayoutBinding TopBarLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListener event = this.mEvent;
        // Mask 6 covers bits 2 and 4. For example, after only setEvent the flags are 2, and 2 & 6
        // = 2, so all three listeners are reassigned. After only a top bar change the flags are 1,
        // and 1 & 6 = 0, so the listeners stay as they are. A null event clears them.
        if ((dirtyFlags & 6) != 0) {
            this.btRegister.setOnClickListener(event);
            this.ibClear.setOnClickListener(event);
            this.tvUserAgreement.setOnClickListener(event);
        }
        // Always runs, so a top bar change (bit 1) is applied even when the listener block is
        // skipped.
        this.topBarLayout.executePendingBindings();
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is inflated on its own, and bind then rejects it unless its root
        // tag matches.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted; a missing or different tag
        // throws.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
