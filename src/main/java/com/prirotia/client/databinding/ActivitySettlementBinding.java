/*
 * Gives typed access to the settlement screen's views and does nothing else: there are no
 * variables, no included binding and no observed fields. The constructor maps the root plus seven
 * views by id and marks one full rebind. executeBindings only clears that flag, so after the first
 * pass hasPendingBindings reports false until invalidateAll is called again. Callers fill the
 * cost, time, power and price text views themselves through the public fields.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirotia.client.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binding for R.layout.activity_settlement, the bill after charging. Its top bar is a plain
 * QMUITopBar, not the tob_bar_layout include.
 */
public class ActivitySettlementBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no include, mapBindings walks the tree using only the id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; this table fixes slots 1 to 7, which matches the array size of 8
        // passed to mapBindings.
        sViewsWithIds.put(R.id.top_bar_layout, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.tv_cost, 3);
        sViewsWithIds.put(R.id.tv_charge_time_long, 4);
        sViewsWithIds.put(R.id.tv_power, 5);
        sViewsWithIds.put(R.id.tv_electricity_price, 6);
        sViewsWithIds.put(R.id.tv_service_price, 7);
    }

    private final LinearLayout mboundView0;
    public final ProgressBar progressBar;
    public final QMUITopBar topBarLayout;
    public final TextView tvChargeTimeLong;
    public final TextView tvCost;
    public final TextView tvElectricityPrice;
    public final TextView tvPower;
    public final TextView tvServicePrice;
    /**
     * Dirty bits: 1 a full rebind. -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettlementBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed field slots, and onFieldChange here always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is found by its layout tag, so only its tag is cleared; the views found by
        // id keep theirs.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.topBarLayout = (QMUITopBar) bindings[1];
        this.tvChargeTimeLong = (TextView) bindings[4];
        this.tvCost = (TextView) bindings[3];
        this.tvElectricityPrice = (TextView) bindings[6];
        this.tvPower = (TextView) bindings[5];
        this.tvServicePrice = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the single full-rebind bit.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that executeBindings uses to clear them.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view content here depends on binding state, so a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivitySettlementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettlementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the given parent and returns its binding.
        return DataBindingUtil.<ActivitySettlementBinding>inflate(inflater, R.layout.activity_settlement, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettlementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettlementBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and binds its root directly.
        return bind(inflater.inflate(R.layout.activity_settlement, null, false), bindingComponent);
    }

    public static ActivitySettlementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettlementBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, or none, throws
        // before the constructor runs.
        if (!"layout/activity_settlement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettlementBinding(bindingComponent, view);
    }
}
