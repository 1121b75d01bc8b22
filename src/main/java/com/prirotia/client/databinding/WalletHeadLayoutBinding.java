/*
 * Binds the top-up button of the wallet header to a click listener and exposes the balance text
 * view for callers to fill. The text view is found by its id through sViewsWithIds, and this class
 * never writes to it. setEvent stores the listener, sets bit 1 and schedules a rebind.
 * executeBindings copies and clears the flags under the lock and, if bit 1 or 2 is set, gives the
 * listener to the button.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotia.client.R;

/**
 * Binding for R.layout.wallet_head_layout, the balance header of the wallet. The event goes to
 * the top-up button.
 */
public class WalletHeadLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 of the mapped array is the balance view, located by its id.
        sViewsWithIds.put(R.id.tv_money, 2);
    }

    public final AppCompatButton btRecharge;
    private final LinearLayout mboundView0;
    public final TextView tvMoney;
    private View.OnClickListener mEvent;
    /**
     * Dirty bits: 1 a new event, 2 a full rebind. -1 keeps the binding pending until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public WalletHeadLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 root, 1 the button by binding tag, and 2 the balance text by
        // id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btRecharge = (AppCompatButton) bindings[1];
        this.btRecharge.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Unlike the button, no tag is cleared here, since this view was found by id.
        this.tvMoney = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs, so the flags become exactly 2, and a pending 1 is absorbed
            // into the full rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while a setEvent or invalidateAll waits for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Only id 1 is taken; other ids return false so the caller knows the variable was
                // not set.
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener event) {
        this.mEvent = event;
        synchronized (this) {
            // From 2 after construction this gives 3, and from 0 after a pass it gives 1; either
            // passes the mask.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a concurrent setEvent sets bits for a later pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // Example: flags of 1 after a second setEvent still rebind, while 0 leaves the button's
        // listener as it was.
        if ((dirtyFlags & 3L) != 0) {
            this.btRecharge.setOnClickListener(event);
        }
    }

    public static WalletHeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WalletHeadLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When given a parent, DataBindingUtil applies its layout params and creates the binding.
        return DataBindingUtil.<WalletHeadLayoutBinding>inflate(inflater, R.layout.wallet_head_layout, root, attachToRoot, bindingComponent);
    }

    public static WalletHeadLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static WalletHeadLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.wallet_head_layout, null, false), bindingComponent);
    }

    public static WalletHeadLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static WalletHeadLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched root tag throws before any slot is cast.
        if (!"layout/wallet_head_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WalletHeadLayoutBinding(bindingComponent, view);
    }
}
