/*
 * Binds the item_coupon_history layout, which has the same view structure as the coupon item: a
 * root, an inner row, a right-hand relative layout and seven text views, all looked up once. No
 * variable is written into any view, so callers fill the texts through the public fields.
 * invalidateAll sets the refresh bit, and executeBindings takes and clears it under the lock,
 * after which hasPendingBindings is false. The inflate overloads reach bind or DataBindingUtil,
 * and bind insists on the item_coupon_history root tag before building an instance.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotia.client.R;

public class ItemCouponHistoryBinding extends ViewDataBinding {

    public final LinearLayout llItemCoupon;
    public final RelativeLayout llRight;
    public final TextView tvContent;
    public final TextView tvDiscount;
    public final TextView tvExpiryLabel;
    public final TextView tvMoneyLabel;
    public final TextView tvPriceContent;
    public final TextView tvTime;
    public final TextView tvTitle;
    private final LinearLayout mboundView0;
    /**
     * -1L marks every bit dirty before the constructor runs invalidateAll, which narrows the value
     * to 2.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each of the nine child ids gets its own slot from 1 to 9, leaving slot 0 for the root
        // found by its layout tag.
        sViewsWithIds.put(R.id.ll_item_coupon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_expiry_label, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.ll_right, 5);
        sViewsWithIds.put(R.id.tv_money_label, 6);
        sViewsWithIds.put(R.id.tv_price_content, 7);
        sViewsWithIds.put(R.id.tv_discount, 8);
        sViewsWithIds.put(R.id.tv_content, 9);
    }

    public ItemCouponHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 10 must cover the highest slot index used above, which is 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llItemCoupon = (LinearLayout) bindings[1];
        this.llRight = (RelativeLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the binding tag from the root after lookup.
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[9];
        this.tvDiscount = (TextView) bindings[8];
        this.tvExpiryLabel = (TextView) bindings[3];
        this.tvMoneyLabel = (TextView) bindings[6];
        this.tvPriceContent = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 2 and schedules a pass. With no bound variables, that pass
            // only resets the flags.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that guards writes, so a caller never sees a half-updated
            // value.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for id 1 and false for all other ids.
        switch (variableId) {
            case 1:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(View.OnClickListener Event) {
    }

    public View.OnClickListener getEvent() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, this always answers that no rebind is needed.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step is all a pass does for this layout.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemCouponHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates item_coupon_history into the given parent
        // and returns its binding.
        return DataBindingUtil.<ItemCouponHistoryBinding>inflate(inflater, R.layout.item_coupon_history, root, attachToRoot, bindingComponent);
    }

    public static ItemCouponHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponHistoryBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent and then checked by bind, like the other standalone inflate
        // overloads.
        return bind(inflater.inflate(R.layout.item_coupon_history, null, false), bindingComponent);
    }

    public static ItemCouponHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag differs, including a null tag, throws RuntimeException with the tag
        // in the message.
        if (!"layout/item_coupon_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponHistoryBinding(bindingComponent, view);
    }
}
