/*
 * Binds the item_city layout. Its root linear layout receives the click listener, and its address
 * text view is looked up by id. setEvent stores the listener, sets dirty bit 1, notifies property
 * 1 and asks for a rebind. executeBindings snapshots and clears the dirty bits under the lock,
 * then attaches the listener to the root. The inflate overloads either hand off to DataBindingUtil
 * or inflate without a parent and pass the view to bind, which checks the root tag first.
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
import android.widget.TextView;

import com.prirotia.client.R;

public class ItemCityBinding extends ViewDataBinding {

    public final LinearLayout llSelect;
    public final TextView tvAddressName;
    private View.OnClickListener mEvent;
    /**
     * Bit 1 is the listener and bit 2 is a full refresh. The initial -1L is replaced by 2 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the text view is located by id. Slot 0 is the root, found through its layout tag.
        sViewsWithIds.put(R.id.tv_address_name, 1);
    }

    public ItemCityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the address text at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llSelect = (LinearLayout) bindings[0];
        // Removes the binding tag from the root once it has been located.
        this.llSelect.setTag(null);
        this.tvAddressName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting the value to 2 alone is enough, because executeBindings tests the mask 3 and
            // so reapplies the listener for a full refresh too.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id except 1, so the caller can tell that this layout has no such
     * variable.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setEvent((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(View.OnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        // The listener takes effect only when executeBindings runs, not in this call.
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags together under the lock keeps a concurrent setEvent's
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // For example, if flags are 1 after setEvent, 1 & 3 is 1 and the root gets the listener.
        // If flags are 0, nothing is touched.
        if ((dirtyFlags & 3) != 0) {
            this.llSelect.setOnClickListener(event);
        }
    }

    public static ItemCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCityBinding>inflate(inflater, R.layout.item_city, root, attachToRoot, bindingComponent);
    }

    public static ItemCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means the root gets no layout params from a container, and attachToRoot is
        // false.
        return bind(inflater.inflate(R.layout.item_city, null, false), bindingComponent);
    }

    public static ItemCityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not this layout's root tag.
        if (!"layout/item_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCityBinding(bindingComponent, view);
    }
}
