/*
 * Binds the item_pile_detail layout: a RelativeLayout root and six child views (a LinearLayout,
 * four TextViews and a plain View) located by id and exposed as fields for callers to fill. The
 * static id map gives each id a slot in the array that mapBindings returns, and the constructor
 * casts each slot to its field before marking the binding dirty. executeBindings only clears the
 * dirty flags. The inflate and bind factories differ in how the root view is obtained.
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

public class ItemPileDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map used by mapBindings. Slots 1 to 6 hold the children, and slot 0 stays with
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change mask; hasPendingBindings reports true while it is nonzero.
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
        // Example: R.id.tv_state goes to slot 5, which the constructor casts to TextView as
        // tvState. Each number here must match the index read in the constructor.
        sViewsWithIds.put(R.id.ll_start_pile, 1);
        sViewsWithIds.put(R.id.id_dev_no, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
        sViewsWithIds.put(R.id.tv_position, 4);
        sViewsWithIds.put(R.id.tv_state, 5);
        sViewsWithIds.put(R.id.view_line, 6);
    }

    public ItemPileDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus the six mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.idDevNo = (TextView)bindings[2];
        this.llStartPile = (LinearLayout)bindings[1];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Only the root's tag is reset; the children were found by id through the map.
        this.mboundView0.setTag(null);
        this.tvCode = (TextView)bindings[3];
        this.tvPosition = (TextView)bindings[4];
        this.tvState = (TextView)bindings[5];
        this.viewLine = (View)bindings[6];
        // Associates this binding with its root view so the binding can be found again from that
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the full-invalidate bit and schedules executeBindings through requestRebind.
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
        // Returns true for id 1 without storing it, and false for every other id.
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
        // Snapshot-and-clear under the lock, so a concurrent invalidateAll is not lost between the
        // read and the reset.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemPileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pile_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPileDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPileDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated with a null parent and no attach, then passed to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.item_pile_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPileDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPileDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated as this layout's root fails this tag check and causes a
        // RuntimeException that reports the tag it had.
        if (!"layout/item_pile_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemPileDetailBinding(bindingComponent, view);
        }
    }
}
