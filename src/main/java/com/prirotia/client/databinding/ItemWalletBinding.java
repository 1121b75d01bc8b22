/*
 * Binds a top-up row made of three text views for title, time and amount, each found by id once in
 * the constructor and left public for callers to fill. No variable or observed field exists, so
 * the binding's only state is the dirty word: invalidateAll sets it and a pass clears it, both
 * under the instance lock.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotia.client.R;

/**
 * Binding for R.layout.item_wallet, one top-up row.
 */
public class ItemWalletBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        // Title, time and amount take slots 1, 2 and 3; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_money, 3);
    }

    private final RelativeLayout mboundView0;
    public final TextView tvMoney;
    public final TextView tvTime;
    public final TextView tvTitle;
    /**
     * Dirty bits: 1 a full rebind. -1 keeps the binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so a second bind on it throws.
        this.mboundView0.setTag(null);
        // Slot 3 holds the amount, as mapped above; time and title follow from slots 2 and 1.
        this.tvMoney = (TextView) bindings[3];
        this.tvTime = (TextView) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit in use.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means a pass is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass just marks the binding clean; no view depends on data.
            mDirtyFlags = 0;
        }
    }

    public static ItemWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemWalletBinding>inflate(inflater, R.layout.item_wallet, root, attachToRoot, bindingComponent);
    }

    public static ItemWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent before bind checks the tag.
        return bind(inflater.inflate(R.layout.item_wallet, null, false), bindingComponent);
    }

    public static ItemWalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemWalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // Equals is called on the literal, so a null tag reaches the exception.
        if (!"layout/item_wallet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWalletBinding(bindingComponent, view);
    }
}
