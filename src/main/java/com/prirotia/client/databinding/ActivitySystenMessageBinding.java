/*
 * Gives typed access to the system message screen: the included top bar, plus a state frame, a
 * refresh layout and a recycler view found by id. There are no variables, so the only bound
 * content belongs to the included bar. invalidateAll and top bar changes set bits, and
 * executeBindings clears them and hands the pass to the bar. List content and refresh handling are
 * left to callers through the public fields.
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

import com.prirotia.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_systen_message, the paged list of system messages.
 */
public class ActivitySystenMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: the root at 0, the include at 1, and the views found by id at 2 to 4; the
        // include belongs to the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{1}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_frame_layout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final StateFrameLayout stateFrameLayout;
    public final TobBarLayoutBinding topBarLayout;
    /**
     * Dirty bits: 1 the top bar changed, 2 a full rebind. -1 keeps the binding pending until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivitySystenMessageBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed slot for the included bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root came from a layout tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.stateFrameLayout = (StateFrameLayout) bindings[2];
        this.topBarLayout = (TobBarLayoutBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so the initial -1 becomes the full-rebind bit alone.
            mDirtyFlags = 2L;
        }
        // Invalidating the bar here means the next pass rebinds it as well.
        topBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no own bits set, the result falls back to the bar's pending state.
        return topBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) from slot 0 counts; returning true lets the base
        // class schedule a rebind.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing on this screen is bound, so whatever bits were set are dropped before the
            // pass is forwarded.
            mDirtyFlags = 0;
        }
        // The forwarded pass is where top bar changes actually reach the bar's views.
        topBarLayout.executePendingBindings();
    }

    public static ActivitySystenMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySystenMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the parent and returns its binding.
        return DataBindingUtil.<ActivitySystenMessageBinding>inflate(inflater, R.layout.activity_systen_message, root, attachToRoot, bindingComponent);
    }

    public static ActivitySystenMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySystenMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout detached, then binds its root.
        return bind(inflater.inflate(R.layout.activity_systen_message, null, false), bindingComponent);
    }

    public static ActivitySystenMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySystenMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag does not match, or has no tag, throws instead of being bound.
        if (!"layout/activity_systen_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySystenMessageBinding(bindingComponent, view);
    }
}
