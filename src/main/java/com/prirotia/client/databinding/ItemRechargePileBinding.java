/*
 * Wraps the views of the item_recharge_pile layout: text views, a RatingStarView and several
 * containers. It applies one click listener variable to the llDistance container rather than to
 * the root. setEvent, or setVariable with id 1, stores the listener, raises bit 0x1 and asks for a
 * rebind. executeBindings later takes the flags under the lock and installs the listener when that
 * bit or the full-rebind bit 0x2 is set. The static factories reach the constructor, which maps
 * all ten views and queues the first pass.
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

public class ItemRechargePileBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 2 to 9, and slot 0 is the root. Slot 1, llDistance, has no entry
        // here because mapBindings finds it by the tag given to views that carry a binding
        // expression. That is why the array needs 10 entries.
        sViewsWithIds.put(R.id.ll_detail, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.rb_score, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_free_count, 6);
        sViewsWithIds.put(R.id.ll_map, 7);
        sViewsWithIds.put(R.id.tv_distance, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llDetail;
    @NonNull
    public final android.widget.LinearLayout llDistance;
    @NonNull
    public final android.widget.LinearLayout llMap;
    @NonNull
    public final com.idlestar.ratingstar.RatingStarView rbScore;
    @NonNull
    public final android.widget.RelativeLayout rlItem;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvDistance;
    @NonNull
    public final android.widget.TextView tvFreeCount;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;
    // variables
    @Nullable
    private android.view.View.OnClickListener mEvent;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = -1L;

    public ItemRechargePileBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.llDetail = (android.widget.LinearLayout) bindings[2];
        this.llDistance = (android.widget.LinearLayout) bindings[1];
        // Clears the tag through which mapBindings located llDistance.
        this.llDistance.setTag(null);
        this.llMap = (android.widget.LinearLayout) bindings[7];
        this.rbScore = (com.idlestar.ratingstar.RatingStarView) bindings[4];
        this.rlItem = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout marker tag after mapping; setRootTag then stores this binding
        // on the root.
        this.rlItem.setTag(null);
        this.tvAddress = (android.widget.TextView) bindings[9];
        this.tvDistance = (android.widget.TextView) bindings[8];
        this.tvFreeCount = (android.widget.TextView) bindings[6];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvPrice = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit guarantees the first pass sets llDistance's listener, null
                // if setEvent has not been called.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is still due. For example, 0x1 after setEvent makes this
            // true until executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The value is cast to OnClickListener, so passing another type under id 1 throws
            // ClassCastException. Every other id returns false without effect.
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
            // OR rather than assignment keeps a pending 0x2, so a full rebind requested earlier is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 1, then schedules a pass instead of running
        // executeBindings immediately.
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
        // The flags are snapshotted and reset in one locked step. A setEvent arriving mid-pass
        // therefore raises a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener event = mEvent;

        // 0x3 covers both reasons. Flags 0x2 after construction or 0x3 after a setEvent both give
        // a nonzero result, while 0 skips the listener update.
        if ((dirtyFlags & 0x3L) != 0) {

                // Replaces any listener set earlier on llDistance, a null one included; the root
                // rlItem gets none from here.
                this.llDistance.setOnClickListener(event);
        }
    }
    @NonNull
    public static ItemRechargePileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargePileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the parent for layout params and attaches only when
        // attachToRoot is true.
        return DataBindingUtil.<ItemRechargePileBinding>inflate(inflater, R.layout.item_recharge_pile, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRechargePileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargePileBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then passes through bind, so the marker check still applies.
        return bind(inflater.inflate(R.layout.item_recharge_pile, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRechargePileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRechargePileBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the view is not this layout's root, including when its tag is null.
        if (!"layout/item_recharge_pile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRechargePileBinding(bindingComponent, view);
    }
   
}
