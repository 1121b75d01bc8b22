/*
 * Binds the item_demo_1 layout. The static inflate and bind methods all end in the constructor,
 * which collects the root RelativeLayout and seven child views found by id into public fields in
 * one walk of the view tree. The class holds no variables, so its dirty flags only track a pending
 * full rebind: the constructor calls invalidateAll to set them and schedule a rebind, and
 * executeBindings later clears them. setEvent and getEvent have the same signatures as in the item
 * bindings that store a listener, but here they store nothing.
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

public class ItemDemo1Binding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id a slot in the array that mapBindings fills. Slot 0 is kept for the root,
     * so the ids take slots 1 through 7 and the array size passed in the constructor is 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.rb_bar, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_distance, 5);
        sViewsWithIds.put(R.id.ll_free, 6);
        sViewsWithIds.put(R.id.tv_number, 7);
    }
    // views
    public final com.youth.banner.Banner banner;
    public final android.widget.LinearLayout llFree;
    private final android.widget.RelativeLayout mboundView0;
    public final com.idlestar.ratingstar.RatingStarView rbBar;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvDistance;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvNumber;

    public ItemDemo1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below depends on the slot numbers in sViewsWithIds. If a view's type in the
        // layout no longer matches its cast, the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[1];
        this.llFree = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbBar = (com.idlestar.ratingstar.RatingStarView) bindings[3];
        this.tvAddress = (android.widget.TextView) bindings[4];
        this.tvDistance = (android.widget.TextView) bindings[5];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvNumber = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Placed after every field is assigned, so the first binding pass it schedules sees a
        // complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of OR-ing into them, leaving only bit 0x2, the single bit
        // this class ever sets.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // Id 1 is reported as handled but is not stored. Any other id returns false, which tells
        // the caller the variable is not part of this layout.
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
        return null;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll, so hasPendingBindings
        // turns false after this pass; no view is changed here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ItemDemo1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDemo1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDemo1Binding>inflate(inflater, com.prirotia.client.R.layout.item_demo_1, root, attachToRoot, bindingComponent);
    }
    public static ItemDemo1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDemo1Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false gives the root no layout params from
        // a parent. The result still goes through bind's tag check.
        return bind(inflater.inflate(com.prirotia.client.R.layout.item_demo_1, null, false), bindingComponent);
    }
    public static ItemDemo1Binding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDemo1Binding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The literal comes first, so an untagged view (null tag) fails the check instead of
        // throwing NullPointerException. A view inflated from any other layout fails it too.
        if (!"layout/item_demo_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDemo1Binding(bindingComponent, view);
    }
}
