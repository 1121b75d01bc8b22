/*
 * Gives code typed access to a layout's root and its one recycler view, found by id. The layout
 * has no variables and no observed fields, so the binding tracks a single full-rebind bit. The
 * constructor sets that bit through invalidateAll, and hasPendingBindings reports it.
 * executeBindings clears it without touching any view. Instances come from the inflate overloads
 * or from bind on a root tagged as this layout.
 */
package com.prirotia.client.databinding;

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
 * Binding for R.layout.fragment_recently: the recent searches.
 */
public class FragmentRecentlyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view takes slot 1, after the root at slot 0.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    /**
     * Bit 1 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentRecentlyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the recycler view, matching the indices cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker, so bind on the same view a second
        // time throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        // Starting with the bit set makes the first scheduled pass run once.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit this binding uses.
            mDirtyFlags = 1;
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
     * With no variables every id is refused and the value ignored, so callers see false for
     * anything they try to set.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Zero local fields were registered in the super call, so there are no field changes to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the bit is the whole pass; hasPendingBindings stays false until invalidateAll runs
     * again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentRecentlyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, DataBindingUtil inflates and builds the binding; attachToRoot decides whether
     * the view joins root.
     */
    public static FragmentRecentlyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentRecentlyBinding>inflate(inflater, R.layout.fragment_recently, root, attachToRoot, bindingComponent);
    }

    public static FragmentRecentlyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecentlyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout root itself for bind to check.
        return bind(inflater.inflate(R.layout.fragment_recently, null, false), bindingComponent);
    }

    public static FragmentRecentlyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRecentlyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still tagged "layout/fragment_recently_0" passes; any other view, including
        // one already bound, throws.
        if (!"layout/fragment_recently_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecentlyBinding(bindingComponent, view);
    }
}
