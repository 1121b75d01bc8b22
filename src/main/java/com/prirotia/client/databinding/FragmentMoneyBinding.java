/*
 * Maps the money layout's root and a line chart, with no variables, no includes and no observed
 * fields. mDirtyFlags only records whether a pass is due: invalidateAll sets it to 1, and
 * executeBindings resets it to 0 without changing any view. The chart is exposed as a public field
 * for callers to fill.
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

import com.github.mikephil.charting.charts.LineChart;
import com.prirotia.client.R;

/**
 * Binding for R.layout.fragment_money, the bill chart shared by the money and power fragments.
 */
public class FragmentMoneyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The chart has an id but no expression, so it fills slot 1 and keeps its tag.
        sViewsWithIds.put(R.id.chart, 1);
    }

    public final LineChart chart;
    private final LinearLayout mboundView0;
    /**
     * Dirty bits: 1 a full rebind. -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentMoneyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.chart = (LineChart) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, pending means the flag is nonzero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; hasPendingBindings then reports false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static FragmentMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMoneyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMoneyBinding>inflate(inflater, R.layout.fragment_money, root, attachToRoot, bindingComponent);
    }

    public static FragmentMoneyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMoneyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and not attached, then handed straight to bind.
        return bind(inflater.inflate(R.layout.fragment_money, null, false), bindingComponent);
    }

    public static FragmentMoneyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMoneyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, throws here.
        if (!"layout/fragment_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMoneyBinding(bindingComponent, view);
    }
}
