/*
 * Wraps the views of the item_recharge_money layout and keeps one click listener variable, which
 * it applies to the root rlItem. setEvent, or setVariable with id 1, stores the listener, raises
 * dirty bit 0x1 and requests a rebind. The next executeBindings copies and clears the flags under
 * the lock. If bit 0x1 or the full-rebind bit 0x2 was set, it installs the listener. The
 * constructor, reached from bind or through DataBindingUtil, maps the views and queues the first
 * pass through invalidateAll.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;

public class ItemRechargeMoneyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the two text views need id lookup. rlItem sits in slot 0 as the root, which gives
        // an array of 3.
        sViewsWithIds.put(R.id.tv_price, 1);
        sViewsWithIds.put(R.id.tv_give_money, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rlItem;
    @NonNull
    public final android.widget.TextView tvGiveMoney;
    @NonNull
    public final android.widget.TextView tvPrice;
    // variables
    @Nullable
    private android.view.View.OnClickListener mEvent;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemRechargeMoneyBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rlItem = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's layout marker tag once mapping is done; setRootTag then ties this
        // binding to the root.
        this.rlItem.setTag(null);
        this.tvGiveMoney = (android.widget.TextView) bindings[2];
        this.tvPrice = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass, so the listener is applied even if setEvent was never
                // called; in that case it is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the only variable. The value is cast to OnClickListener, so an object of
            // another type throws ClassCastException here.
            if (1 == variableId) {
                
                    setEvent((android.view.View.OnClickListener) variable);
                
                return true;
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable android.view.View.OnClickListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll, so both reasons for a rebind survive
            // until executeBindings reads them.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 1, then schedules executeBindings instead of running
        // it at once.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getEvent() {
        return mEvent;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setEvent during this pass
        // raises a fresh bit and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener event = mEvent;

        // The 0x3 mask covers both bits. After construction the flags are 0x2, and after setEvent
        // they become 0x3; either way the test passes and the listener, possibly null, is set.
        if ((dirtyFlags & 0x3L) != 0) {

                this.rlItem.setOnClickListener(event);
        }
    }
    @NonNull
    public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemRechargeMoneyBinding>inflate(inflater, R.layout.item_recharge_money, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.item_recharge_money, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRechargeMoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeMoneyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, a null tag included.
        if (!"layout/item_recharge_money_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeMoneyBinding(bindingComponent, view);
    }
   
}
