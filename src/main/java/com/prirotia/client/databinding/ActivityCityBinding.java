/*
 * Binds the city screen's inflated views to typed fields through the Android data binding library,
 * and keeps one click-listener variable applied to the city text view. mapBindings fills six
 * slots: the root at 0, the city text at 1, the included top bar at 2, and the state layout,
 * location icon and list at 3 to 5. setEvent and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, sets the listener when its bits are
 * set, and then flushes the top bar.
 */
package com.prirotia.client.databinding;

import am.widget.stateframelayout.StateFrameLayout;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotia.client.R;

public class ActivityCityBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivLocation;
    /**
     * Bit 1 means the top bar changed, bit 2 a new listener and bit 4 a full invalidation. The
     * initial -1 has every bit set, so the first executeBindings applies the listener.
     */
    private long mDirtyFlags = -1L;
    private View.OnClickListener mEvent;
    private final LinearLayout mboundView0;
    public final RecyclerView rvList;
    public final StateFrameLayout stateFrameLayout;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvCity;

    static {
        // The root (slot 0) includes the top bar layout into slot 2 of the six slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{2}, new int[]{R.layout.tob_bar_layout});
        // These id-only views get slots 3 to 5. The city text is tagged in the layout and takes
        // slot 1 instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_frame_layout, 3);
        sViewsWithIds.put(R.id.iv_location, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }

    public ActivityCityBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the top bar at index 0, whose changes reach onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivLocation = (ImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList = (RecyclerView) bindings[5];
        this.stateFrameLayout = (StateFrameLayout) bindings[3];
        this.topBarLayout = (TobBarLayoutBinding) bindings[2];
        this.tvCity = (TextView) bindings[1];
        // The city text's binding marker is cleared, since the binding now refers to it directly.
        this.tvCity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding refuses a view whose tag is not this layout's root marker, including a view with
        // no tag.
        if (!"layout/activity_city_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityCityBinding(bindingComponent, view);
    }

    public static ActivityCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_city, root, attachToRoot, bindingComponent);
    }

    public static ActivityCityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated without a parent, and bind then verifies its tag.
        return bind(inflater.inflate(R.layout.activity_city, null, false), bindingComponent);
    }

    public View.OnClickListener getEvent() {
        return this.mEvent;
    }

    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment suffices because bit 4 alone passes the 0x6 test in
            // executeBindings.
            this.mDirtyFlags = 4L;
        }
        this.topBarLayout.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            default:
                return changed;
            case 0:
                // Local field 0 is the top bar; any other local field id reports no change.
                changed = onChangeTopBarLayout((TobBarLayoutBinding) object, fieldId);
        }
        return changed;
    }

    private boolean onChangeTopBarLayout(TobBarLayoutBinding topBarLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 of the top bar dirties this binding; other ids return false.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and reset together under the lock, so a bit set concurrently after
            // this is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener event = this.mEvent;
        // With flags of 4 after invalidateAll, 0x6 & 4 = 4 and the listener is applied. With flags
        // of 1 from the top bar alone, the result is 0 and it is skipped.
        if ((0x6 & dirtyFlags) != 0L)
            this.tvCity.setOnClickListener(event);
        // The top bar is flushed on every pass, after this binding's own listener work.
        this.topBarLayout.executePendingBindings();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Only asked once this binding is clean, so pending work in the include still counts.
        return this.topBarLayout.hasPendingBindings();
    }

    public void setEvent(View.OnClickListener onClickListener) {
        this.mEvent = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // Uses id 1, the same id setVariable maps to the event.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Returns true only for id 1; the value must be a click listener or the cast throws.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
            case 1:
                setEvent((View.OnClickListener) variable);
                return true;
        }
    }
}
