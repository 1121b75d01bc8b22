/*
 * Binds activity_recharge: a LinearLayout root with three tagged views (ivCheck, tvRecharge and
 * btRecharge), an included top bar, and a StateFrameLayout and a RecyclerView found by id. One
 * click listener, set through setEvent or setVariable, is attached to all three tagged views. The
 * listener is not applied directly; setEvent sets dirty bit 2 and requests a rebind.
 * executeBindings then snapshots and clears the flags and reattaches the listener whenever bit 2
 * or bit 4 is present. Every pass finishes with the top bar's pending bindings, and invalidateAll
 * and hasPendingBindings also reach into that nested binding.
 */
package com.prirotia.client.databinding;

import am.widget.stateframelayout.StateFrameLayout;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotia.client.R;

/**
 * Binding for R.layout.activity_recharge. The event goes to the pay method toggle, the
 * agreement link and the pay button.
 */
public class ActivityRechargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 for the root, 1 to 3 for the tagged views, 4 for the tob_bar_layout
        // include under view 0, 5 for state_frame_layout and 6 for rv_list. Any new index must
        // stay below the 7 given here and to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{4}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_frame_layout, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
    }

    public final AppCompatButton btRecharge;
    public final ImageView ivCheck;
    private final LinearLayout mboundView0;
    public final RecyclerView rvList;
    public final StateFrameLayout stateFrameLayout;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvRecharge;
    private View.OnClickListener mEvent;
    /**
     * Dirty bits: 1 the top bar changed, 2 a new event, 4 a full rebind. -1 keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, index 0, which is handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btRecharge = (AppCompatButton) bindings[3];
        // Tagged views have their binding tags cleared once mapped; rvList and stateFrameLayout
        // are found by id and keep theirs.
        this.btRecharge.setTag(null);
        this.ivCheck = (ImageView) bindings[1];
        this.ivCheck.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList = (RecyclerView) bindings[6];
        this.stateFrameLayout = (StateFrameLayout) bindings[5];
        this.topBarLayout = (TobBarLayoutBinding) bindings[4];
        this.tvRecharge = (TextView) bindings[2];
        this.tvRecharge.setTag(null);
        setRootTag(root);
        // Sets bit 4, so the first pass reattaches listeners even if setEvent was never called,
        // and then with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is used here because bits 1 and 2 are taken by the field change and the event.
            mDirtyFlags = 4L;
        }
        topBarLayout.invalidateAll();
        // Schedules a single pass on the next frame instead of binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the top bar alone is enough to report true.
        return topBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted and goes through setEvent, so it gets the same dirty bit and
        // rebind. A non-listener value throws ClassCastException.
        switch (variableId) {
            case 1:
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Assigns the field outside the lock. Only the flag update is synchronized, and the pass reads
     * mEvent after taking the flags.
     */
    public void setEvent(View.OnClickListener event) {
        this.mEvent = event;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies any observers of this binding that property 1 changed, separately from
        // scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sets bit 1, which does not touch the listeners because 1 & 6 is 0; returning true makes
        // the base class request a pass.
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
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and zeroing the flags together means a setEvent during the pass
            // sets bit 2 again and schedules one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mEvent is read after the snapshot, so the newest listener is used even if it changed
        // after its bit was cleared.
        View.OnClickListener event = mEvent;
        // Mask 6 covers bits 2 and 4. For example, flags 2 from setEvent give 2 & 6 = 2 and
        // reattach the listeners; flags 1 from a field change give 0 and skip them; flags 5 give 4
        // and reattach.
        if ((dirtyFlags & 6L) != 0) {
            this.btRecharge.setOnClickListener(event);
            this.ivCheck.setOnClickListener(event);
            this.tvRecharge.setOnClickListener(event);
        }
        // Runs the top bar's own pending bindings after the local views are updated.
        topBarLayout.executePendingBindings();
    }

    public static ActivityRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRechargeBinding>inflate(inflater, R.layout.activity_recharge, root, attachToRoot, bindingComponent);
    }

    public static ActivityRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated detached with no parent, so it gets no parent-derived layout
        // params, and bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_recharge, null, false), bindingComponent);
    }

    public static ActivityRechargeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views from other layouts, and a root already bound, because the constructor
        // cleared its tag.
        if (!"layout/activity_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeBinding(bindingComponent, view);
    }
}
