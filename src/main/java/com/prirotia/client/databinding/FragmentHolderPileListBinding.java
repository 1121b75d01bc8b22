/*
 * Wires three radio buttons (distance, price and comment) to one shared click listener, and
 * exposes a frame layout found by id as a container. setEvent stores the listener and sets bit 1,
 * and invalidateAll sets 2. executeBindings snapshots and clears the bits, and when either bit is
 * set it gives all three buttons the same listener. That listener receives the clicked button as
 * its argument and can tell the three apart by it.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.prirotia.client.R;

/**
 * Binding for R.layout.fragment_holder_pile_list: the three sort orders and the list holder.
 */
public class FragmentHolderPileListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The frame layout has an id but no expression, so it fills slot 4 and keeps its tag.
        sViewsWithIds.put(R.id.frame_layout, 4);
    }

    public final FrameLayout frameLayout;
    private final LinearLayout mboundView0;
    public final RadioButton rbComment;
    public final RadioButton rbDistance;
    public final RadioButton rbPrice;
    private View.OnClickListener mEvent;
    /**
     * Bit 1 a new event, 2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentHolderPileListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in 0, the radio buttons in 1 to 3, and the frame layout in 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbComment = (RadioButton) bindings[3];
        this.rbComment.setTag(null);
        this.rbDistance = (RadioButton) bindings[1];
        this.rbDistance.setTag(null);
        this.rbPrice = (RadioButton) bindings[2];
        this.rbPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces a pending bit 1, since a full pass reassigns the listener
            // anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the event. Other ids return false, and a value of the wrong type throws
        // ClassCastException.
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
        // Observers hear of property 1, then a pass is scheduled to apply the new listener.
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
        long dirtyFlags;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock, so a setEvent during the pass
            // marks another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // Mask 3 means bit 1 or 2. The first pass sees 2, and 2 & 3 = 2; a later setEvent leaves
        // 1, and 1 & 3 = 1. Either way all three buttons are reassigned together, and a null
        // listener clears all three.
        if ((dirtyFlags & 3) != 0) {
            this.rbDistance.setOnClickListener(event);
            this.rbPrice.setOnClickListener(event);
            this.rbComment.setOnClickListener(event);
        }
    }

    public static FragmentHolderPileListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHolderPileListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentHolderPileListBinding>inflate(inflater, R.layout.fragment_holder_pile_list, root, attachToRoot, bindingComponent);
    }

    public static FragmentHolderPileListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHolderPileListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_holder_pile_list, null, false), bindingComponent);
    }

    public static FragmentHolderPileListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHolderPileListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without the expected tag throws before any mapping.
        if (!"layout/fragment_holder_pile_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHolderPileListBinding(bindingComponent, view);
    }
}
