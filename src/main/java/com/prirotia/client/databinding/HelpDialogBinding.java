/*
 * Binds a dialog layout with cancel, call and phone text views and puts one click listener on the
 * cancel and call views. The constructor resolves four slots through mapBindings and requests a
 * first full pass. setEvent stores the listener and raises bit 1, and invalidateAll sets bit 2.
 * executeBindings takes a snapshot of the bits under the lock and, if either is set, applies the
 * current listener to both views. The same listener then gets clicks from both, with the clicked
 * view as its argument.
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
 * Binding for R.layout.help_dialog. tvPhone keeps its tag: it holds the number to call.
 */
public class HelpDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the phone view is found by id, taking slot 3; the root at 0 and the two clickable
        // views at 1 and 2 are found by their binding tags.
        sViewsWithIds.put(R.id.tv_phone, 3);
    }

    private final LinearLayout mboundView0;
    public final TextView tvCall;
    public final TextView tvCancel;
    public final TextView tvPhone;
    private View.OnClickListener mEvent;
    /**
     * Bit 1 a new event, 2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public HelpDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: root, cancel, call and phone; each cast below must match those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared, which removes the marker bind checks, so binding the same
        // root again throws.
        this.mboundView0.setTag(null);
        this.tvCall = (TextView) bindings[2];
        // The click targets lose their binding tags once the lookup has used them; tvPhone was
        // reached by id and keeps whatever tag it has.
        this.tvCall.setTag(null);
        this.tvCancel = (TextView) bindings[1];
        this.tvCancel.setTag(null);
        this.tvPhone = (TextView) bindings[3];
        setRootTag(root);
        // Bit 2 makes the first pass set both listeners even before setEvent, starting them as
        // null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the (dirtyFlags & 3) test, so earlier bits need not survive.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 goes to setEvent; other ids return false, and a value that is not an
     * OnClickListener throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Setting the bit under the snapshot's lock means a listener set during a pass is
            // never lost.
            mDirtyFlags |= 1;
        }
        // Observers of this binding are told property 1 changed, then requestRebind schedules the
        // pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    /**
     * No local fields were registered, so no observable change is relevant.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * mEvent is read after the locked snapshot, so a listener set in between is applied now and
     * its bit still causes one more pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // Example: flags 1 after setEvent give 1 & 3 = 1, so both views get the listener; flags 0
        // skip the block, and a null event removes both listeners.
        if ((dirtyFlags & 3) != 0) {
            this.tvCancel.setOnClickListener(event);
            this.tvCall.setOnClickListener(event);
        }
    }

    public static HelpDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, DataBindingUtil inflates and builds the binding; attachToRoot decides whether
     * the view joins root.
     */
    public static HelpDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HelpDialogBinding>inflate(inflater, R.layout.help_dialog, root, attachToRoot, bindingComponent);
    }

    public static HelpDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HelpDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout root, which bind checks.
        return bind(inflater.inflate(R.layout.help_dialog, null, false), bindingComponent);
    }

    public static HelpDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HelpDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still tagged "layout/help_dialog_0" passes; a foreign or already bound view
        // throws.
        if (!"layout/help_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HelpDialogBinding(bindingComponent, view);
    }
}
