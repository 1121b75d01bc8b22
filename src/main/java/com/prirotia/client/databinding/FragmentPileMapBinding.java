/*
 * Binds the map layout: it exposes the map, the station panel views and three clickable views, and
 * puts one shared click listener on those three. A view reaches the constructor from an inflate
 * overload or from bind. The constructor fills ten slots through mapBindings and asks for a first
 * full pass. setEvent stores the listener and raises bit 1, and invalidateAll sets bit 2.
 * executeBindings takes a snapshot of the bits under the lock and, when either bit is set, applies
 * the current listener to llLocation, llDistance and tvDetail. The same listener then receives
 * clicks from all three, with the clicked view as its argument.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.prirotia.client.R;

/**
 * Binding for R.layout.fragment_pile_map: the map, the locate button and the panel of the
 * chosen station.
 */
public class FragmentPileMapBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions are listed here; they take slots 4 to 9, after
        // the root at 0 and the three click targets at 1 to 3, which are found by their binding
        // tags.
        sViewsWithIds.put(R.id.bmapView, 4);
        sViewsWithIds.put(R.id.ll_pile_info, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.tv_free_count, 8);
        sViewsWithIds.put(R.id.tv_distance, 9);
    }

    public final MapView bmapView;
    public final LinearLayout llDistance;
    public final LinearLayout llLocation;
    public final LinearLayout llPileInfo;
    private final RelativeLayout mboundView0;
    public final TextView tvAddress;
    public final TextView tvDetail;
    public final TextView tvDistance;
    public final TextView tvFreeCount;
    public final TextView tvName;
    private View.OnClickListener mEvent;
    /**
     * Bit 1 a new event, 2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentPileMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root, three tag-indexed click targets and six id-mapped views; each cast
        // below must match those indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bmapView = (MapView) bindings[4];
        this.llDistance = (LinearLayout) bindings[2];
        // Each click target has its binding tag cleared once the lookup has used it, leaving the
        // plain tag empty.
        this.llDistance.setTag(null);
        this.llLocation = (LinearLayout) bindings[1];
        this.llLocation.setTag(null);
        this.llPileInfo = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker that bind checks, so binding the same root
        // again throws.
        this.mboundView0.setTag(null);
        this.tvAddress = (TextView) bindings[7];
        this.tvDetail = (TextView) bindings[3];
        this.tvDetail.setTag(null);
        this.tvDistance = (TextView) bindings[9];
        this.tvFreeCount = (TextView) bindings[8];
        this.tvName = (TextView) bindings[6];
        // setRootTag lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        // Bit 2 makes the first pass set listeners even if setEvent is never called, so the three
        // views start with a null listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone already passes the (dirtyFlags & 3) test in executeBindings, so earlier
            // bits need not survive.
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

    /**
     * Variable id 1 goes to setEvent; any other id returns false untouched, and a value that is
     * not an OnClickListener throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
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
            // Setting the bit under the lock that executeBindings takes for its snapshot means a
            // listener set during a pass is never lost.
            mDirtyFlags |= 1;
        }
        // Observers of this binding are told property 1 changed, then requestRebind schedules the
        // pass that applies the listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    /**
     * Zero local fields were registered in the super call, so no observable change is ever
     * relevant here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are taken and zeroed under the lock, while mEvent is read afterwards; a listener set
     * in between is applied now, and its bit still causes one more pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // Example: after the first pass the flags are 0; setEvent(listener) makes them 1, 1 & 3 =
        // 1, so all three views get the listener; with flags 0 the block is skipped.
        if ((dirtyFlags & 3) != 0) {
            // A null event removes the listener from each of the three views.
            this.llLocation.setOnClickListener(event);
            this.llDistance.setOnClickListener(event);
            this.tvDetail.setOnClickListener(event);
        }
    }

    public static FragmentPileMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, DataBindingUtil inflates and builds the binding; attachToRoot decides whether
     * the view is added to root.
     */
    public static FragmentPileMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentPileMapBinding>inflate(inflater, R.layout.fragment_pile_map, root, attachToRoot, bindingComponent);
    }

    public static FragmentPileMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPileMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false yields the layout's own root, which bind checks.
        return bind(inflater.inflate(R.layout.fragment_pile_map, null, false), bindingComponent);
    }

    public static FragmentPileMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPileMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still tagged "layout/fragment_pile_map_0" passes; any other view throws.
        if (!"layout/fragment_pile_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPileMapBinding(bindingComponent, view);
    }
}
