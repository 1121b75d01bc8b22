/*
 * Holds the top bar of the shared top-bar layout along with a click-listener variable. The bar is
 * found by its id through sViewsWithIds, not by a binding tag. setEvent stores the listener, sets
 * bit 1 and schedules a rebind. executeBindings only clears the flags, so any listener on the bar
 * has to be set on topBar itself. Instances come from the inflate overloads or bind, which checks
 * the root tag.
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

import com.prirotia.client.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binding for R.layout.tob_bar_layout, the top bar included by most screens. The event variable is
 * held but bound to no view: the top bar buttons get their listeners from the view models.
 */
public class TobBarLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the top bar's id to slot 1, which the constructor casts to QMUITopBar.
        sViewsWithIds.put(R.id.top_bar, 1);
    }

    private final LinearLayout mboundView0;
    public final QMUITopBar topBar;
    private View.OnClickListener mEvent;
    /**
     * Bit 1 marks a changed mEvent and bit 2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public TobBarLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots: the tagged root at 0 and the top bar at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // No setTag(null) here, because the bar was found by id and carries no binding tag to
        // clear.
        this.topBar = (QMUITopBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit 1 with 2; both only mean work for executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after setEvent or invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Unknown ids return false, and a non-listener value throws ClassCastException at
                // the cast.
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Only bit 1 is added, so a pending full rebind stays set.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because super was given a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit, so hasPendingBindings is false until the next setEvent or
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static TobBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TobBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<TobBarLayoutBinding>inflate(inflater, R.layout.tob_bar_layout, root, attachToRoot, bindingComponent);
    }

    public static TobBarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TobBarLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.tob_bar_layout, null, false), bindingComponent);
    }

    public static TobBarLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TobBarLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag names another layout.
        if (!"layout/tob_bar_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TobBarLayoutBinding(bindingComponent, view);
    }
}
