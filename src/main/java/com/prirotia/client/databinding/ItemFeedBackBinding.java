/*
 * Binds the item_feed_back layout, with a user image view, a user row and five TextViews under a
 * RelativeLayout root. Every inflate overload ends in either DataBindingUtil.inflate or bind, and
 * bind's tag check guards the constructor. The constructor fills the fields from one tree walk and
 * schedules a first pass. Because the class keeps no variables, invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear one flag word. setEvent and getEvent keep the
 * listener-style signatures but hold no listener.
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

public class ItemFeedBackBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers run from 1 for the user image to 7 for tvToContent. Together with the root at
     * slot 0, they fill the eight-element array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_image, 1);
        sViewsWithIds.put(R.id.rl_user, 2);
        sViewsWithIds.put(R.id.tv_sender_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.tv_car_owner_name, 6);
        sViewsWithIds.put(R.id.tv_to_content, 7);
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView ivUserImage;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlUser;
    public final android.widget.TextView tvCarOwnerName;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvSenderName;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvToContent;

    public ItemFeedBackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the views in slot order; a slot with no matching view in the layout
        // would come back null and then fail when its field is used.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivUserImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root carries a binding tag in this layout, so it is the only tag cleared.
        this.mboundView0.setTag(null);
        this.rlUser = (android.widget.RelativeLayout) bindings[2];
        this.tvCarOwnerName = (android.widget.TextView) bindings[6];
        this.tvContent = (android.widget.TextView) bindings[5];
        this.tvSenderName = (android.widget.TextView) bindings[3];
        this.tvTime = (android.widget.TextView) bindings[4];
        this.tvToContent = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Sets the first pending state. The flags go from all ones, set by the field initializer,
        // to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind defers the work, so several invalidations before the next frame still lead
        // to one executeBindings call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 returns true, and its value is not kept. Every other id returns false.
        boolean variableSet = true;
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
        // Always null, because setEvent keeps nothing.
        return null;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading the flags and zeroing them is all a pass does here, since no view takes a value
        // from a variable.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ItemFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemFeedBackBinding>inflate(inflater, com.prirotia.client.R.layout.item_feed_back, root, attachToRoot, bindingComponent);
    }
    public static ItemFeedBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false inflates the layout on its own before bind checks
        // its tag.
        return bind(inflater.inflate(com.prirotia.client.R.layout.item_feed_back, null, false), bindingComponent);
    }
    public static ItemFeedBackBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemFeedBackBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Fails for a null tag or a tag from another layout, so a mismatched view never reaches
        // the constructor's casts.
        if (!"layout/item_feed_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFeedBackBinding(bindingComponent, view);
    }
}
