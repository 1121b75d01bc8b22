/*
 * Binds the pile detail list layout. It finds the root, a state frame, a refresh layout, a
 * recycler view and the included top-bar binding, and exposes them for the screen to drive. No
 * listener is stored here, so a binding pass just clears the dirty mask and flushes the top bar. A
 * rebind is requested in two ways: through invalidateAll, or through a field change reported by
 * the top bar.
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
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prirotia.client.R;

public class ActivityPileDetailListBinding extends ViewDataBinding {
    /**
     * Five binding slots, with the root in slot 0 including the top-bar layout, whose binding goes
     * to slot 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    /**
     * Views known only by id are given slots 2 through 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{1}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds.put(R.id.state_frame_layout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    /**
     * Pending work bits: 1 for a top-bar change and 4 for a full invalidation; starting at -1,
     * everything counts as dirty.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final StateFrameLayout stateFrameLayout;
    public final TobBarLayoutBinding topBarLayout;

    public ActivityPileDetailListBinding(DataBindingComponent bindingComponent, View root) {
        // Registers one observed local field, id 0, which is the included top bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings located the root through its binding tag, which is now cleared.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.stateFrameLayout = (StateFrameLayout) bindings[2];
        this.topBarLayout = (TobBarLayoutBinding) bindings[1];
        setRootTag(root);
        // Schedules the first pass, which flushes the top bar.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The top bar is invalidated along with this binding so both redraw.
        this.topBarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding's mask is clear, pending state is whatever the top bar reports.
        return this.topBarLayout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener Event) {
    }

    public View.OnClickListener getEvent() {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 dispatches to the top-bar handler; other ids report no change.
                return onChangeTopBarLayout((TobBarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopBarLayout(TobBarLayoutBinding TopBarLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 1 and returns true so the base class queues a rebind; other
            // field ids return false.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock lets a change made during the pass schedule another pass;
            // the bits read do not alter what this pass does.
            this.mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings synchronously within this pass.
        this.topBarLayout.executePendingBindings();
    }

    public static ActivityPileDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPileDetailListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_pile_detail_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityPileDetailListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPileDetailListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the view with no parent and unattached, then passes it to the tag check.
        return bind(inflater.inflate(R.layout.activity_pile_detail_list, null, false), bindingComponent);
    }

    public static ActivityPileDetailListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPileDetailListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException that includes the
        // tag found is thrown.
        if ("layout/activity_pile_detail_list_0".equals(view.getTag())) {
            return new ActivityPileDetailListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
