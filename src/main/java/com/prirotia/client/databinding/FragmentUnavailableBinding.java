/*
 * Gives code typed access to a layout's root, its state frame layout and its recycler view, both
 * located by id. No variables or observed fields exist, so one dirty bit is all the state the
 * binding keeps. invalidateAll sets that bit from the constructor and schedules a pass, and
 * hasPendingBindings reads it under the lock. executeBindings clears it without touching any view.
 * Instances come from the inflate overloads or from bind on a root tagged as this layout.
 */
package com.prirotia.client.databinding;

import am.widget.stateframelayout.StateFrameLayout;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.prirotia.client.R;

/**
 * Binding for R.layout.fragment_unavailable, the list of expired coupons.
 */
public class FragmentUnavailableBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root holds slot 0, so these ids take slots 1 and 2, matching the casts in the
        // constructor.
        sViewsWithIds.put(R.id.state_frame_layout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final StateFrameLayout stateFrameLayout;
    /**
     * Dirty bits: 1 a full rebind. -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentUnavailableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root and the two id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker, so bind on the same view a second
        // time throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.stateFrameLayout = (StateFrameLayout) bindings[1];
        // setRootTag lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        // Setting the bit makes the first scheduled pass run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reading under the same lock as the writers means a concurrent invalidateAll or pass is seen
     * whole.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Every variable id is refused and its value ignored, since the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The super call registered zero local fields, so there is no field change to accept.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the bit is all the pass does; pending stays false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentUnavailableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, DataBindingUtil inflates and builds the binding; attachToRoot decides whether
     * the view joins root.
     */
    public static FragmentUnavailableBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUnavailableBinding>inflate(inflater, R.layout.fragment_unavailable, root, attachToRoot, bindingComponent);
    }

    public static FragmentUnavailableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUnavailableBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout root, which bind then checks.
        return bind(inflater.inflate(R.layout.fragment_unavailable, null, false), bindingComponent);
    }

    public static FragmentUnavailableBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentUnavailableBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still tagged "layout/fragment_unavailable_0" passes; a view from another
        // layout, or one already bound, throws.
        if (!"layout/fragment_unavailable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUnavailableBinding(bindingComponent, view);
    }
}
