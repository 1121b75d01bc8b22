/*
 * Binds the item_picture layout, a LinearLayout root holding a SimpleDraweeView, and carries one
 * long-click listener as a bound variable. setLongEvent, or setVariable with id 3, stores the
 * listener, sets a dirty bit and requests a rebind. executeBindings then reads and clears the
 * flags and attaches the listener to ivImage when either the listener bit or the full-invalidate
 * bit is set. The static inflate and bind methods build instances, and bind first checks the
 * root's layout tag.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.prirotia.client.R;

public class ItemPictureBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 2 marks a changed long-click listener and bit 4 marks a full invalidation; any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final SimpleDraweeView ivImage;
    @NonNull
    public final LinearLayout llItem;
    /**
     * Held here between setLongEvent and the next executeBindings, which copies it onto ivImage.
     */
    private android.view.View.OnLongClickListener mLongEvent;

    public ItemPictureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: slot 0 is the root and slot 1 is ivImage. Both are found without an id map,
        // and each tag is reset once its view is captured.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivImage = (SimpleDraweeView)bindings[1];
        this.ivImage.setTag(null);
        this.llItem = (LinearLayout)bindings[0];
        this.llItem.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the bit above the listener's bit 2, so the mask of 6 in executeBindings treats
            // a full invalidation like a listener change.
            this.mDirtyFlags = 4L;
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
        // Id 3 is routed to setLongEvent, and id 1 is accepted without storing anything. Any other
        // id returns false.
        switch(variableId) {
            case 1:
                break;
            case 3:
                // The cast throws ClassCastException if the object passed for id 3 is not an
                // OnLongClickListener. A null passes and removes the listener on the next rebind.
                this.setLongEvent((android.view.View.OnLongClickListener)variable);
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

    public void setLongEvent(@Nullable android.view.View.OnLongClickListener LongEvent) {
        this.mLongEvent = LongEvent;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        // Notifies observers of property id 3, the same id that setVariable routes to this method.
        this.notifyPropertyChanged(3);
        // The listener reaches ivImage only when the scheduled executeBindings runs, not during
        // this call.
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnLongClickListener getLongEvent() {
        return this.mLongEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setLongEvent arriving
            // after this point sets a fresh bit and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        android.view.View.OnLongClickListener longEvent = this.mLongEvent;
        // Example: after setLongEvent the flags are 2, and 2 & 6 = 2, so the listener is applied.
        // After invalidateAll they are 4, and 4 & 6 = 4, so it is applied again. At 0 the view is
        // left alone.
        if ((dirtyFlags & 6L) != 0L) {
            this.ivImage.setOnLongClickListener(longEvent);
        }

    }

    @NonNull
    public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_picture, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated without a parent, so its XML layout parameters are not applied
        // until a caller adds it to one.
        return bind(inflater.inflate(R.layout.item_picture, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPictureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPictureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_picture carries this tag. Any other view throws, with the
        // tag it actually had in the message.
        if (!"layout/item_picture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemPictureBinding(bindingComponent, view);
        }
    }
}
