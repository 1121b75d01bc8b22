/*
 * Binds the item_coupon layout by looking up ten views: the root, an inner row, a right-hand
 * relative layout and seven text views. No variable is written into any view here, so callers set
 * the coupon texts through the public fields. The dirty-flag methods only track the full-refresh
 * bit, and executeBindings just takes and clears it under the lock. The inflate overloads either
 * delegate to DataBindingUtil or inflate without a parent and call bind, which checks that the
 * root carries the item_coupon tag.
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

public class ItemCouponBinding extends ViewDataBinding {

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
     * Starts at -1L so that every bit is dirty. The constructor's invalidateAll then sets 2, the
     * only bit that matters here.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All nine child views are found by id into slots 1 to 9. Slot 0 is the root, located by
        // its layout tag.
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

    public ItemCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llItemCoupon = (LinearLayout) bindings[1];
        this.llRight = (RelativeLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the binding tag from the root once mapBindings has used it.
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
            // Sets the refresh bit and requests a rebind. The next executeBindings clears it, so
            // hasPendingBindings drops back to false.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings pass, and after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 returns true and every other id returns false.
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
        // No observable fields are registered, so every change notification is reported as not
        // handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock is the whole effect of a pass here, since no view
            // receives a value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCouponBinding>inflate(inflater, R.layout.item_coupon, root, attachToRoot, bindingComponent);
    }

    public static ItemCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent and no attachment mean the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.item_coupon, null, false), bindingComponent);
    }

    public static ItemCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checking the tag before construction stops a view from another layout from being cast
        // into these fields, and a mismatch throws RuntimeException.
        if (!"layout/item_coupon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCouponBinding(bindingComponent, view);
    }
}
