/*
 * Gives typed access to the four text views of the item_recharge_month_reocrd layout. An instance
 * comes from inflating that layout or from wrapping a view already inflated from it. The inflate
 * overload that takes a parent uses DataBindingUtil, and the others go through bind to the
 * constructor. The constructor resolves the views through mapBindings and queues a first rebind.
 * An event variable with id 1 is accepted but neither stored nor applied, and executeBindings only
 * resets the dirty flags, so callers set the text of tvTime, tvAddress, tvCode and tvMoney
 * directly.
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

public class ItemRechargeMonthReocrdBinding extends ViewDataBinding {
    /**
     * The layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The text views take slots 1 to 4 and the root takes slot 0, which is why mapBindings is
        // asked for 5 entries.
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_address, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.tv_money, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvCode;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvTime;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemRechargeMonthReocrdBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout marker tag after lookup; setRootTag afterwards attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[2];
        this.tvCode = (android.widget.TextView) bindings[3];
        this.tvMoney = (android.widget.TextView) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the -1 start value with only the full-rebind bit, which executeBindings
                // then takes back to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set: 0x2 right after construction, 0 after a pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is accepted and true is returned, but nothing is stored, so getEvent stays
            // null. Other ids give false.
            if (1 == variableId) {
                return true;
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the variable is declared in the layout but bound to no view
    public void setEvent(@Nullable android.view.View.OnClickListener Event) {
    }
    public android.view.View.OnClickListener getEvent() {
        return null;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so no field change
        // ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply to views, so a pass just clears the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemRechargeMonthReocrdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeMonthReocrdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent for layout params and attaches the view
        // only when attachToRoot is true.
        return DataBindingUtil.<ItemRechargeMonthReocrdBinding>inflate(inflater, R.layout.item_recharge_month_reocrd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRechargeMonthReocrdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeMonthReocrdBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates through bind.
        return bind(inflater.inflate(R.layout.item_recharge_month_reocrd, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRechargeMonthReocrdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeMonthReocrdBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated as this layout's root lacks this marker tag, so it makes bind throw
        // instead of producing a binding.
        if (!"layout/item_recharge_month_reocrd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeMonthReocrdBinding(bindingComponent, view);
    }
   
}
