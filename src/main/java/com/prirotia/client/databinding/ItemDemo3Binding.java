/*
 * Binds the item_demo_3 layout and wires one click listener onto the llPileMore row. setEvent
 * stores the listener, sets dirty bit 0x1 and schedules a rebind. invalidateAll sets bit 0x2 for a
 * full refresh. executeBindings takes a snapshot of the flags and applies the stored listener when
 * either bit is set. Callers can pass the listener through setEvent or through setVariable with id
 * 1; both paths end in setEvent.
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

public class ItemDemo3Binding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is missing from this table because llPileMore is found through its binding tag
        // rather than its id. The tagged view and the four id-mapped views, plus the root, make
        // six slots.
        sViewsWithIds.put(R.id.ll_title, 2);
        sViewsWithIds.put(R.id.tv_pile_count, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.view_line, 5);
    }
    // views
    public final android.widget.LinearLayout llPileMore;
    public final android.widget.LinearLayout llTitle;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvList;
    public final android.widget.TextView tvPileCount;
    public final android.view.View viewLine;
    // variables
    private View.OnClickListener mEvent;

    public ItemDemo3Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llPileMore = (android.widget.LinearLayout) bindings[1];
        // Clears the binding tag that mapBindings used to find this view, leaving the view's tag
        // free for other uses.
        this.llPileMore.setTag(null);
        this.llTitle = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tvPileCount = (android.widget.TextView) bindings[3];
        this.viewLine = (android.view.View) bindings[5];
        setRootTag(root);
        // Because of this call, the first pass runs with bit 0x2 set, which applies the listener
        // even if setEvent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1 bit with 0x2; nothing is lost, because the 0x3 mask
                // in executeBindings accepts either bit.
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
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                // The cast throws ClassCastException if id 1 is given anything other than a
                // View.OnClickListener or null.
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
            // OR-ing keeps a pending 0x2 in place. For example, with flags at 0x2, a setEvent call
            // makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the same id that setVariable routes here.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local after the flags are cleared, so a setEvent that arrives during this
        // pass sets bit 0x1 again and is applied on the next pass.
        View.OnClickListener event = mEvent;
        // Mask 0x3 covers both the event bit 0x1 and the full-rebind bit 0x2. Flags of 0x1, 0x2 or
        // 0x3 all apply the listener; 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llPileMore.setOnClickListener(event);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ItemDemo3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDemo3Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemDemo3Binding>inflate(inflater, com.prirotia.client.R.layout.item_demo_3, root, attachToRoot, bindingComponent);
    }
    public static ItemDemo3Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDemo3Binding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the view is inflated detached and then checked by bind before the
        // constructor runs.
        return bind(inflater.inflate(com.prirotia.client.R.layout.item_demo_3, null, false), bindingComponent);
    }
    public static ItemDemo3Binding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDemo3Binding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's marker, including one with a null tag, throws
        // here.
        if (!"layout/item_demo_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDemo3Binding(bindingComponent, view);
    }
}
