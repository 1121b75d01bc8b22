/*
 * Binds the item_demo_2 layout, which has four TextViews under a RelativeLayout root. Every
 * inflate overload reaches either DataBindingUtil.inflate or bind, and both lead to the
 * constructor. The constructor maps the views into fields and then marks the whole binding dirty.
 * There are no bound variables, so a binding pass only resets the flag word that
 * hasPendingBindings reads. setEvent and getEvent exist for the shared variable id 1 but keep no
 * listener.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirotia.client.R;

public class ItemDemo2Binding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 4 follow the order in which the price and pile-number ids are listed. Slot 0 is
     * the root, which makes five slots in all.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_price, 1);
        sViewsWithIds.put(R.id.tv_service_price, 2);
        sViewsWithIds.put(R.id.tv_park_price, 3);
        sViewsWithIds.put(R.id.tv_pile_number, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView tvParkPrice;
    public final android.widget.TextView tvPileNumber;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvServicePrice;

    public ItemDemo2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size of 5 must cover the highest slot in sViewsWithIds plus the root; a larger slot
        // number would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root has its tag cleared, because it is the only view in this layout that
        // carries a binding tag.
        this.mboundView0.setTag(null);
        this.tvParkPrice = (android.widget.TextView) bindings[3];
        this.tvPileNumber = (android.widget.TextView) bindings[4];
        this.tvPrice = (android.widget.TextView) bindings[1];
        this.tvServicePrice = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, meaning "rebind everything", then requestRebind schedules
                // executeBindings instead of running it at once.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word counts as pending: right after construction it is 0x2, and
            // after a pass it is 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A switch with a single case; id 1 returns true with nothing kept, and the default path
        // yields false.
        switch(variableId) {
            case 1 :
                return true;
            default:
                variableSet = false;
                break;
            }
                return variableSet;
    }

    public void setEvent(View.OnClickListener event) {
    }
    public View.OnClickListener getEvent() {
        return null;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local snapshot is taken but never read, because no expression in this layout depends
        // on a flag bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ItemDemo2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDemo2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDemo2Binding>inflate(inflater, com.prirotia.client.R.layout.item_demo_2, root, attachToRoot, bindingComponent);
    }
    public static ItemDemo2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDemo2Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // This overload has no parent, so it inflates detached and hands the view to bind for the
        // tag check.
        return bind(inflater.inflate(com.prirotia.client.R.layout.item_demo_2, null, false), bindingComponent);
    }
    public static ItemDemo2Binding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDemo2Binding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, with the tag it did find in the
        // message.
        if (!"layout/item_demo_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDemo2Binding(bindingComponent, view);
    }
}
