/*
 * Ties the user name screen's views to one click listener and to an embedded top bar binding. The
 * constructor maps the inflated tree into fields, then invalidateAll marks the binding dirty and
 * schedules a pass. setEvent, and changes that the top bar reports, set bits in mDirtyFlags under
 * the instance lock. executeBindings takes and clears those bits, reattaches the listener to the
 * clear and save buttons when bit 2 or 4 is set, and always flushes the top bar. The static
 * inflate and bind methods are the ways to get an instance.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.prirotia.client.R;

/**
 * Binding for R.layout.activity_user_name. The event goes to the clear and save buttons.
 */
public class ActivityUserNameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root view in slot 0 includes the top bar layout; its binding lands in slot 3 of the
        // mapped array and becomes topBarLayout.
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{3}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // The name field has an id but no binding expression, so it is found by id, placed in slot
        // 4, and its tag is never cleared.
        sViewsWithIds.put(R.id.et_name, 4);
    }

    public final AppCompatButton btSave;
    public final EditText etName;
    public final ImageButton ibClear;
    private final LinearLayout mboundView0;
    public final TobBarLayoutBinding topBarLayout;
    private View.OnClickListener mEvent;
    /**
     * Dirty bits: 1 the top bar changed, 2 a new event, 4 a full rebind. -1 keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserNameBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed local field; onFieldChange checks it as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btSave = (AppCompatButton) bindings[2];
        this.btSave.setTag(null);
        this.etName = (EditText) bindings[4];
        this.ibClear = (ImageButton) bindings[1];
        this.ibClear.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarLayout = (TobBarLayoutBinding) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 4 rather than OR-ing drops any partial bits, since a full pass covers them
        // all.
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        topBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own bits are checked first, so the top bar is asked only when they are all zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return topBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the event, and any other id returns false so the caller learns that this layout
        // lacks that variable. A value that is not a View.OnClickListener throws
        // ClassCastException.
        switch (variableId) {
            case 1:
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener event) {
        this.mEvent = event;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (fieldId 0) on field 0 is handled. Returning true lets the
        // base class schedule a rebind; anything else returns false.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the bits in one locked step means a setEvent that arrives during the
        // pass sets fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // Mask 6 is bits 2 and 4, a new event or a full rebind. After invalidateAll the flags are
        // 4, and 4 & 6 = 4, so both buttons get the listener. A top bar change alone leaves 1, and
        // 1 & 6 = 0, so the listeners stay as they are.
        if ((dirtyFlags & 6L) != 0) {
            this.btSave.setOnClickListener(event);
            this.ibClear.setOnClickListener(event);
        }
        topBarLayout.executePendingBindings();
    }

    public static ActivityUserNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityUserNameBinding>inflate(inflater, R.layout.activity_user_name, root, attachToRoot, bindingComponent);
    }

    public static ActivityUserNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserNameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_user_name, null, false), bindingComponent);
    }

    public static ActivityUserNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUserNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a view with no tag also fails the check and throws here
        // instead of being mapped into the wrong slots.
        if (!"layout/activity_user_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserNameBinding(bindingComponent, view);
    }
}
