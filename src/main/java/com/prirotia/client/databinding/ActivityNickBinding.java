/*
 * Binds the activity_nick layout. The constructor maps the root, the clear button, the included
 * top bar, the name field and the save button into five slots, and only the clear button receives
 * the click listener. setEvent and top bar changes set bits in mDirtyFlags under the object's lock
 * and request a rebind. executeBindings then takes and clears the bits, reapplies the listener
 * when bit 2 or 4 is set, and runs the top bar's pending work. The static factories either inflate
 * activity_nick or accept a root tagged for it.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.prirotia.client.R;

public class ActivityNickBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btSave;
    @NonNull
    public final EditText etName;
    @NonNull
    public final ImageButton ibClear;
    @Nullable
    private View.OnClickListener mEvent;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 means the top bar changed, bit 2 a new listener, and bit 4 a full invalidation. The
     * field is guarded by this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final TobBarLayoutBinding topBarLayout;

    public ActivityNickBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 registers a single watched local field, the included top bar, which onFieldChange
        // sees as localFieldId 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btSave = (AppCompatButton) bindings[4];
        this.etName = (EditText) bindings[3];
        this.ibClear = (ImageButton) bindings[1];
        this.ibClear.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 holds the included top bar binding that sIncludes sets up in the static block.
        this.topBarLayout = (TobBarLayoutBinding) bindings[2];
        setRootTag(root);
        // Leaves the flags at 4, so the first pass installs mEvent on ibClear even when mEvent is
        // still null.
        invalidateAll();
    }

    static {
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{2}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.bt_save, 4);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 4. That bit lies inside the 6 mask, so it still
            // forces the listener pass.
            this.mDirtyFlags = 4;
        }
        this.topBarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                // Only id 1 is accepted. Other ids return false without storing anything.
                setEvent((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable View.OnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        // Queues a pass rather than running one. Whatever is in mEvent when the pass runs is what
        // ibClear receives.
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getEvent() {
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

    private boolean onChangeTopBarLayout(TobBarLayoutBinding topBarLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 lies outside the 6 mask, so a top bar change alone skips the listener
                    // update and only runs the included binding.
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
            // The flags are read and reset together under the lock, so bits that a concurrent
            // setEvent sets lead to a later pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener event = this.mEvent;
        // With flags of 4 after construction, 4 & 6 = 4, so ibClear gets the listener. With flags
        // of 1, the result is 0 and the update is skipped. btSave and etName are never touched
        // here.
        if ((dirtyFlags & 6) != 0) {
            this.ibClear.setOnClickListener(event);
        }
        this.topBarLayout.executePendingBindings();
    }

    @NonNull
    public static ActivityNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_nick, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNickBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_nick, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNickBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this exact tag, including one with a null tag, raises the
        // RuntimeException below.
        if ("layout/activity_nick_0".equals(view.getTag())) {
            return new ActivityNickBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
