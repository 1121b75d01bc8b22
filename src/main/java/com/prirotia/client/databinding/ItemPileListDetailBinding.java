/*
 * Binds the item_pile_list_detail layout, which has the same view set as ItemPileDetailBinding: a
 * RelativeLayout root with a LinearLayout, four TextViews and a plain View exposed as fields. Each
 * child id is mapped to a slot in the array that mapBindings fills, and the constructor casts each
 * slot to its field and requests an initial rebind. executeBindings only resets the dirty mask, so
 * the fields are filled by calling code. The inflate and bind factories build an instance from a
 * new or existing root, and bind checks that the root's tag belongs to this layout.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotia.client.R;

public class ItemPileListDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child id to slot index for mapBindings. Slots run 1 to 6, and the root holds slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView idDevNo;
    @NonNull
    public final LinearLayout llStartPile;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvPosition;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final View viewLine;

    static {
        // Example: R.id.tv_position is put at slot 4, and the constructor reads bindings[4] as
        // tvPosition. The two sides must stay in step, or the cast picks the wrong view.
        sViewsWithIds.put(R.id.ll_start_pile, 1);
        sViewsWithIds.put(R.id.id_dev_no, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.tv_position, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
        sViewsWithIds.put(R.id.view_line, 6);
    }

    public ItemPileListDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array holds 7 entries: the root and the six ids from the map.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.idDevNo = (TextView)bindings[2];
        this.llStartPile = (LinearLayout)bindings[1];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // The root's tag is reset after capture; the children were found through their ids.
        this.mboundView0.setTag(null);
        this.tvCode = (TextView)bindings[3];
        this.tvPosition = (TextView)bindings[4];
        this.tvState = (TextView)bindings[5];
        this.viewLine = (View)bindings[6];
        // Registers this binding on the root view so a later lookup from the view returns it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-invalidate bit. requestRebind below schedules the pass that clears it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts id 1 with no effect on state; any other id gives false.
        switch(variableId) {
            case 1:
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setEvent(@Nullable View.OnClickListener event) {
    }

    @Nullable
    public View.OnClickListener getEvent() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The read and the reset share one lock, so no flag set in between is dropped.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemPileListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPileListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil.inflate, which passes the parent and attach flag to the
        // inflater and returns the binding for the inflated root.
        return DataBindingUtil.inflate(inflater, R.layout.item_pile_list_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPileListDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPileListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflater gets no parent, so the root's XML layout parameters wait until a caller
        // adds it somewhere. bind then validates the tag.
        return bind(inflater.inflate(R.layout.item_pile_list_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPileListDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPileListDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, does not equal this root tag and ends
        // in a RuntimeException that shows the tag it carried.
        if (!"layout/item_pile_list_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemPileListDetailBinding(bindingComponent, view);
        }
    }
}
