/*
 * Binds the password reset screen: the password field, the show toggle and the finish button,
 * found by id, plus the included top bar. The event listener is stored and reported through
 * setEvent and getEvent. executeBindings applies it to no view; it clears the dirty bits and
 * flushes the top bar. invalidateAll and hasPendingBindings cover the nested top bar too, so the
 * pair is rebuilt and checked as one.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prirotia.client.R;
import com.prirotia.client.widget.TogglePassWordButton;

/**
 * Binding for R.layout.activity_reset_pwd. The event is bound to no view: ib_show toggles itself
 * and bt_finish is clicked through RxView.
 */
public class ActivityResetPwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root in slot 0 and the top bar's binding in slot 1, included under the
        // root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{1}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 4 are found by id, and the constructor casts these same slots; the numbers on
        // both sides must stay in step.
        sViewsWithIds.put(R.id.et_pwd, 2);
        sViewsWithIds.put(R.id.ib_show, 3);
        sViewsWithIds.put(R.id.bt_finish, 4);
    }

    public final AppCompatButton btFinish;
    public final EditText etPwd;
    public final TogglePassWordButton ibShow;
    private final LinearLayout mboundView0;
    public final TobBarLayoutBinding topBarLayout;
    private View.OnClickListener mEvent;
    /**
     * Bit 1 a change in the included tob_bar_layout, 2 a new event, 4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityResetPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Views found by id carry no binding tag, so unlike the root these are not cleared.
        this.btFinish = (AppCompatButton) bindings[4];
        this.etPwd = (EditText) bindings[2];
        this.ibShow = (TogglePassWordButton) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarLayout = (TobBarLayoutBinding) bindings[1];
        setRootTag(root);
        // Marks a full rebind so the first pass also flushes the top bar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces whatever bits were pending with the full-rebind bit.
            mDirtyFlags = 4;
        }
        topBarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only inside the top bar still makes this binding pending.
        if (topBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Id 1 is the event; other ids return false. A non-listener value fails the cast.
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener Event) {
        // Sets bit 2 and requests a pass, but no view takes the listener in executeBindings.
        // getEvent returns it, and observers of property 1 are told it changed.
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only a whole-object change in slot 0, the top bar, sets bit 1; other fields
                // return false.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a bit set by a later setEvent gets its own
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The top bar is the only binding refreshed, on every pass.
        topBarLayout.executePendingBindings();
    }

    public static ActivityResetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent and attaches only if attachToRoot is true.
        return DataBindingUtil.<ActivityResetPwdBinding>inflate(inflater, R.layout.activity_reset_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityResetPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_reset_pwd, null, false), bindingComponent);
    }

    public static ActivityResetPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without exactly this tag throws before the constructor casts any slot.
        if (!"layout/activity_reset_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResetPwdBinding(bindingComponent, view);
    }
}
