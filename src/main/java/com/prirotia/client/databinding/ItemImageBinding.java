/*
 * Binds a picture tile, made of a drawee image and a delete icon, to one shared click listener.
 * setEvent stores the listener and sets bit 1; invalidateAll sets bit 2. When the library runs
 * executeBindings, either bit makes it put the current listener on both views. Both views are
 * found by binding tags, not ids, and each tag is cleared after mapping. Because one listener
 * serves both views, it has to tell them apart, for example by view id.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prirotia.client.R;

/**
 * Binding for R.layout.item_image, one picture of a comment being written, with its delete
 * badge.
 */
public class ItemImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map: the image and the delete icon are located by binding tags in the layout.
        sViewsWithIds = null;
    }

    public final ImageView ivDelete;
    public final SimpleDraweeView ivImage;
    private final RelativeLayout mboundView0;
    private View.OnClickListener mEvent;
    /**
     * Bit 1 a new event, 2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the image at 1 and the delete icon at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivDelete = (ImageView) bindings[2];
        // The tag is cleared once it has been read, as is the image's tag below.
        this.ivDelete.setTag(null);
        this.ivImage = (SimpleDraweeView) bindings[1];
        this.ivImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // With the root tag cleared, a second bind on this root throws.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the word, so bit 1 is subsumed by the full rebind.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 start value, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 1 carries the listener; other ids return false, and a value that is not an
        // OnClickListener fails the cast.
        switch (variableId) {
            case 1:
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Property callbacks hear about id 1 before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The word is taken and zeroed in one locked step, so bits set after this point lead
            // to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared. A setEvent landing in between also re-flags, so the
        // next pass applies the newest listener.
        View.OnClickListener event = mEvent;
        // Mask 3 covers both bits. After setEvent alone the word is 1, and 1 & 3 = 1, so the
        // listener is applied. After invalidateAll it is 2, and 2 & 3 = 2, with the same result.
        // At 0 nothing is touched.
        if ((dirtyFlags & 3) != 0) {
            // A null event removes the click listeners from both views.
            this.ivImage.setOnClickListener(event);
            this.ivDelete.setOnClickListener(event);
        }
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemImageBinding>inflate(inflater, R.layout.item_image, root, attachToRoot, bindingComponent);
    }

    public static ItemImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so it passes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_image, null, false), bindingComponent);
    }

    public static ItemImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from causing a NullPointerException; it
        // throws here instead.
        if (!"layout/item_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageBinding(bindingComponent, view);
    }
}
