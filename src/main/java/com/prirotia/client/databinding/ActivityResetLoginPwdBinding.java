/*
 * Binds the reset-password layout to typed fields: two password fields, their toggle buttons, a
 * text view and the update button, plus the included top bar. The only bound value is the click
 * listener mEvent, which executeBindings puts on the update button whenever dirty bit 2 (set by
 * setEvent) or bit 4 (set by invalidateAll) is present. The flags are read and cleared together
 * under the instance lock, so updates from setEvent or the top bar are kept for the next pass. The
 * static inflate and bind methods build instances only for a root that carries this layout's tag.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.widget.TogglePassWordButton;

public class ActivityResetLoginPwdBinding extends ViewDataBinding {
    /**
     * Eight slots: the root in 0, the update button in 1, the top bar binding in 2, and five views
     * found by id in 3 to 7.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton btUpdate;
    public final EditText etNewPwd;
    public final EditText etOldPwd;
    public final TogglePassWordButton ibShowNew;
    public final TogglePassWordButton ibShowOld;
    private OnClickListener mEvent;
    /**
     * Bit 1 means the top bar changed, bit 2 means the listener changed, and bit 4 means a full
     * refresh.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvPwd;

    static {
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{2}, new int[]{R.layout.tob_bar_layout});
    }

    static {
        // Each id maps to its slot, for example et_new_pwd to 6 and ib_show_new to 7; the
        // constructor's casts depend on these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_old_pwd, 3);
        sViewsWithIds.put(R.id.ib_show_old, 4);
        sViewsWithIds.put(R.id.tv_pwd, 5);
        sViewsWithIds.put(R.id.et_new_pwd, 6);
        sViewsWithIds.put(R.id.ib_show_new, 7);
    }

    public ActivityResetLoginPwdBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, index 0: the included top bar binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btUpdate = (AppCompatButton) bindings[1];
        // Only the views found by tag, the update button and the root, have their tags cleared;
        // the id-located fields keep theirs.
        this.btUpdate.setTag(null);
        this.etNewPwd = (EditText) bindings[6];
        this.etOldPwd = (EditText) bindings[3];
        this.ibShowNew = (TogglePassWordButton) bindings[7];
        this.ibShowOld = (TogglePassWordButton) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarLayout = (TobBarLayoutBinding) bindings[2];
        this.tvPwd = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any other pending bits; bit 4 alone is enough to make
            // executeBindings set the listener.
            this.mDirtyFlags = 4;
        }
        this.topBarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            // A nonzero value answers at once; otherwise the answer comes from the top bar.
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
     * Routes id 1 to setEvent; the cast throws for a value that is not an OnClickListener, and
     * other ids return false.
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
            // ORs in bit 2 so that other pending bits are kept.
            this.mDirtyFlags |= 2;
        }
        // Notifies property 1, the id that setVariable maps here, then requests a rebind so that
        // executeBindings picks up bit 2.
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

    /**
     * Bit 1 records a top bar change. It lies outside mask 6, so on its own it never reassigns the
     * button's listener.
     */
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
            // Clearing inside the lock means any bit set after this line stays for the next pass
            // instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListener event = this.mEvent;
        // For example, the first pass after construction sees 4, and 4 & 6 = 4, so the listener is
        // set even if it is null. A later setEvent gives 2, which also passes, while a top bar
        // change gives 1, which is skipped.
        if ((dirtyFlags & 6) != 0) {
            this.btUpdate.setOnClickListener(event);
        }
        // Runs the top bar's pending bindings on every pass, including passes that skip the
        // listener.
        this.topBarLayout.executePendingBindings();
    }

    @NonNull
    public static ActivityResetLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_reset_login_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityResetLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetLoginPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so bind's tag check decides whether a binding is
        // returned.
        return bind(inflater.inflate(R.layout.activity_reset_login_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityResetLoginPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResetLoginPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted; a missing or different tag
        // throws a RuntimeException.
        if ("layout/activity_reset_login_pwd_0".equals(view.getTag())) {
            return new ActivityResetLoginPwdBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
