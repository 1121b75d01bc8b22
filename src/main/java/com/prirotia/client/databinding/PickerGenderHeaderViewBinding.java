/*
 * Binds the two text views of the gender picker header to one shared click listener. A caller
 * hands the listener to setEvent, directly or through setVariable with id 1. setEvent marks bit 1
 * and asks for a rebind. When the framework runs executeBindings, it swaps the flags for 0 under
 * the lock and, if bit 1 or 2 was set, gives the listener to both views. The constructor runs
 * invalidateAll last, so the first pass binds even with no listener set.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotia.client.R;

/**
 * Binding for R.layout.picker_gender_header_view, the picker header. The event goes to cancel and confirm.
 */
public class PickerGenderHeaderViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    public final TextView tvCancel;
    public final TextView tvSure;
    private View.OnClickListener mEvent;
    /**
     * Dirty bits: 1 a new event, 2 a full rebind. -1 keeps the binding pending until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public PickerGenderHeaderViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns three slots ordered by binding tag: root 0, cancel 1, confirm 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the binding tag that the layout put on the view, leaving the view's tag for app
        // code.
        this.mboundView0.setTag(null);
        this.tvCancel = (TextView) bindings[1];
        this.tvCancel.setTag(null);
        this.tvSure = (TextView) bindings[2];
        this.tvSure.setTag(null);
        setRootTag(root);
        // Stores this binding on the root so the library can return it for that view later.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags become exactly 2, which covers any pending bit 1, since executeBindings
            // treats both the same.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction or setEvent until executeBindings has cleared the
            // flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Only id 1 is handled here, and other ids return false.
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener event) {
        this.mEvent = event;
        synchronized (this) {
            // The OR keeps a pending 2: flags of 2 after construction become 3, and 0 after a pass
            // becomes 1.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super means no observable fields, so there are no changes to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and resetting the flags together under the lock means a setEvent racing with
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // Example: flags of 3 or 1 set the listener on cancel and confirm, while 0 skips both.
        if ((dirtyFlags & 3L) != 0) {
            this.tvCancel.setOnClickListener(event);
            this.tvSure.setOnClickListener(event);
        }
    }

    public static PickerGenderHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PickerGenderHeaderViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the parent when one is given, so the parent's layout
        // params apply.
        return DataBindingUtil.<PickerGenderHeaderViewBinding>inflate(inflater, R.layout.picker_gender_header_view, root, attachToRoot, bindingComponent);
    }

    public static PickerGenderHeaderViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PickerGenderHeaderViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.picker_gender_header_view, null, false), bindingComponent);
    }

    public static PickerGenderHeaderViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PickerGenderHeaderViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag names another layout throws, and so does a null tag.
        if (!"layout/picker_gender_header_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PickerGenderHeaderViewBinding(bindingComponent, view);
    }
}
