/*
 * Binds the item_demo_4 layout, which shares one click listener between the llCommentList
 * container and the tvCommentText label. The listener enters through setEvent, either directly or
 * through setVariable with id 1. setEvent marks bit 0x1 and requests a rebind, and invalidateAll
 * marks bit 0x2. executeBindings clears the flags under a lock and then sets the same listener on
 * both views whenever either bit was set. The inflate and bind factories all reach the
 * constructor, which finds the views and then invalidates everything so the first pass runs.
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

public class ItemDemo4Binding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are left out because tvCommentText and llCommentList are located by their
        // binding tags. The id-mapped views take slots 3 to 6, for seven slots including the root.
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.tv_reply_count, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.view_line, 6);
    }
    // views
    public final android.widget.RelativeLayout llCommentList;
    public final android.widget.RelativeLayout llTitle;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvList;
    public final android.widget.TextView tvCommentText;
    public final android.widget.TextView tvReplyCount;
    public final android.view.View viewLine;
    // variables
    private View.OnClickListener mEvent;

    public ItemDemo4Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array size 7 equals the highest slot, 6, plus one. Each cast after this line must match
        // the view type the layout declares at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llCommentList = (android.widget.RelativeLayout) bindings[2];
        // Both tagged views have their binding tags cleared once they are captured; the id-mapped
        // views keep whatever tag the layout gives them.
        this.llCommentList.setTag(null);
        this.llTitle = (android.widget.RelativeLayout) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvCommentText = (android.widget.TextView) bindings[1];
        this.tvCommentText.setTag(null);
        this.tvReplyCount = (android.widget.TextView) bindings[4];
        this.viewLine = (android.view.View) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 here, instead of OR-ing it in, does not drop a pending event change,
                // because the pass tests both bits together.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is pending; the flags become 0 only inside executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                // Routes id 1 through setEvent, so it gets the same dirty bit and change
                // notification as a direct call.
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setEvent(View.OnClickListener event) {
        this.mEvent = event;
        synchronized(this) {
            // The lock keeps this update from racing with the read-and-clear in executeBindings.
            // For example, flags of 0 become 0x1 here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock. Any bit set after this
            // point waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // Both views always receive the same listener object; no path sets one view without the
        // other.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llCommentList.setOnClickListener(event);
            this.tvCommentText.setOnClickListener(event);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ItemDemo4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDemo4Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDemo4Binding>inflate(inflater, com.prirotia.client.R.layout.item_demo_4, root, attachToRoot, bindingComponent);
    }
    public static ItemDemo4Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDemo4Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and routes the view through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(com.prirotia.client.R.layout.item_demo_4, null, false), bindingComponent);
    }
    public static ItemDemo4Binding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDemo4Binding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker passes. A mismatch throws and reports the
        // tag that was found.
        if (!"layout/item_demo_4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDemo4Binding(bindingComponent, view);
    }
}
