/*
 * Holds typed references to the views of the item_recharge_bill layout. Callers get an instance by
 * inflating that layout or by wrapping a view already inflated from it: the inflate overload that
 * takes a parent goes through DataBindingUtil, and the others go through bind to the constructor.
 * The constructor resolves the views with mapBindings, tags the root and queues a first pass with
 * invalidateAll. No view content is set here. The one accepted variable id is stored nowhere, and
 * executeBindings only clears the dirty flags, so callers fill tvTime, tvContent and tvPrice
 * themselves.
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

public class ItemRechargeBillBinding extends ViewDataBinding {
    /**
     * The layout has no include tags, so mapBindings is given null for included layouts.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * numbering starts at 1 and the constructor asks for 4 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvTime;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemRechargeBillBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange can return false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvPrice = (android.widget.TextView) bindings[3];
        this.tvTime = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. The field starts at -1, so every bit already reads
                // as pending before this line runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts. This returns true right after construction (flags 0x2) and
            // false once executeBindings has reset them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 2 is reported as handled, but the value is not kept, so getEvnet keeps returning
            // null. Every other id returns false.
            if (2 == variableId) {
                return true;
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the variable is declared in the layout but bound to no view
    public void setEvnet(@Nullable android.view.View.OnClickListener Evnet) {
    }
    public android.view.View.OnClickListener getEvnet() {
        return null;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a pass only zeroes the flags. hasPendingBindings then
            // stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ItemRechargeBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, so layout params come from it. When
        // attachToRoot is true, the new view is also added to the parent.
        return DataBindingUtil.<ItemRechargeBillBinding>inflate(inflater, R.layout.item_recharge_bill, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRechargeBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_recharge_bill, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRechargeBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeBillBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries this marker tag. A view from another layout, or one with no
        // tag, fails here, and the message shows the actual tag, including null.
        if (!"layout/item_recharge_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeBillBinding(bindingComponent, view);
    }
   
}
