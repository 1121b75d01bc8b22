/*
 * Holds the views of the item_recharge_record layout (text views, an image and a container) and
 * binds one click listener variable to the root rlItem. A listener given through setEvent, or
 * setVariable with id 1, is stored, bit 0x1 is raised and a rebind is requested. executeBindings
 * swaps the flags to zero under the lock and sets the listener when bit 0x1 or the full-rebind bit
 * 0x2 was raised. The factories end in the constructor, which resolves seven views with
 * mapBindings and queues a first pass through invalidateAll.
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

public class ItemRechargeRecordBinding extends ViewDataBinding {
    /**
     * The layout includes nothing, so this is null.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids take slots 1 to 6 and the root takes slot 0, so mapBindings gets a size of 7.
        // llNext and ivNext are only looked up, with no listener bound to them.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_pliy_type, 3);
        sViewsWithIds.put(R.id.ll_next, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.iv_next, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivNext;
    @NonNull
    public final android.widget.LinearLayout llNext;
    @NonNull
    public final android.widget.RelativeLayout rlItem;
    @NonNull
    public final android.widget.TextView tvMoney;
    @NonNull
    public final android.widget.TextView tvPliyType;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private android.view.View.OnClickListener mEvent;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemRechargeRecordBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivNext = (android.widget.ImageView) bindings[6];
        this.llNext = (android.widget.LinearLayout) bindings[4];
        this.rlItem = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker tag after mapping; setRootTag then attaches this binding
        // to the root.
        this.rlItem.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[5];
        this.tvPliyType = (android.widget.TextView) bindings[3];
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the next pass to set the listener on rlItem even when setEvent
                // was never called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, such as 0x2 after construction, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 takes an OnClickListener, and a value of another type fails the cast. Other ids
            // return false and change nothing.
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
            // OR preserves a pending full-rebind bit, so both reasons reach executeBindings
            // together.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 1 and schedules a pass rather than running one now.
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
        // Taking and clearing the flags under one lock lets a setEvent during the pass raise a new
        // bit for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener event = mEvent;

        // Either bit selects the update. Flags of 0x2 from invalidateAll, 0x1 from setEvent, or
        // 0x3 for both all pass, and 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {

                // The current listener, possibly null, replaces whatever rlItem had before.
                this.rlItem.setOnClickListener(event);
        }
    }
    @NonNull
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent for layout params and adds the view only
        // when attachToRoot is true.
        return DataBindingUtil.<ItemRechargeRecordBinding>inflate(inflater, R.layout.item_recharge_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check is kept.
        return bind(inflater.inflate(R.layout.item_recharge_record, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRechargeRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargeRecordBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root marker, null included, makes bind throw with
        // the actual tag in the message.
        if (!"layout/item_recharge_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargeRecordBinding(bindingComponent, view);
    }
   
}
