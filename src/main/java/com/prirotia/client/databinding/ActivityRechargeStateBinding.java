/*
 * Binds the recharge-state layout to typed fields and passes refresh work on to the included top
 * bar binding. The static inflate and bind methods create instances, and bind first checks the
 * root view's tag. The constructor maps the child views into an 11-slot array and marks everything
 * dirty. invalidateAll and onChangeTopBarLayout set mDirtyFlags under the instance lock, and
 * executeBindings reads and clears it before running the top bar's pending bindings. No view in
 * this layout gets a bound value of its own.
 */
package com.prirotia.client.databinding;

import am.widget.stateframelayout.StateFrameLayout;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.widget.GaugeLayout;

public class ActivityRechargeStateBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton btStop;
    public final GaugeLayout gaugeLayout;
    /**
     * Bit 1 means the top bar changed and bit 4 means a full refresh. The constructor sets it to
     * -1, and invalidateAll then replaces that with 4.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final StateFrameLayout stateFrameLayout;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvChargeTimeLong;
    public final TextView tvCost;
    public final TextView tvCurrent;
    public final TextView tvElectricPower;
    public final TextView tvName;
    public final TextView tvVolt;

    static {
        // Slot 0, the root, holds a single include: the top bar layout, whose binding is placed in
        // slot 1 of the mapped array.
        sIncludes = new IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{1}, new int[]{R.layout.tob_bar_layout});
        // Views found by resource id rather than by tag; each id maps to a fixed slot in the array
        // that mapBindings returns, for example tv_cost to slot 9 and bt_stop to slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_frame_layout, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.gauge_layout, 4);
        sViewsWithIds.put(R.id.tv_current, 5);
        sViewsWithIds.put(R.id.tv_volt, 6);
        sViewsWithIds.put(R.id.tv_electric_power, 7);
        sViewsWithIds.put(R.id.tv_charge_time_long, 8);
        sViewsWithIds.put(R.id.tv_cost, 9);
        sViewsWithIds.put(R.id.bt_stop, 10);
    }

    public ActivityRechargeStateBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field, index 0, which onFieldChange maps to the
        // included top bar binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Fills 11 entries, with index 0 as the root, from tags and the id table. Each cast below
        // relies on its slot holding the view type that the layout declares there.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btStop = (AppCompatButton) bindings[10];
        this.gaugeLayout = (GaugeLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that identified the root during mapping; setRootTag below then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.stateFrameLayout = (StateFrameLayout) bindings[2];
        this.topBarLayout = (TobBarLayoutBinding) bindings[1];
        this.tvChargeTimeLong = (TextView) bindings[8];
        this.tvCost = (TextView) bindings[9];
        this.tvCurrent = (TextView) bindings[5];
        this.tvElectricPower = (TextView) bindings[7];
        this.tvName = (TextView) bindings[3];
        this.tvVolt = (TextView) bindings[6];
        setRootTag(root);
        // Marks everything dirty so that the first rebind pass runs, including the top bar's pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value instead of OR-ing it, so a pending bit 1 is absorbed into the full
            // refresh.
            this.mDirtyFlags = 4;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately here.
        this.topBarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            // Returns early without asking the top bar; only when this binding is clean does the
            // answer depend on the included binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.topBarLayout.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable OnClickListener Event) {
    }

    @Nullable
    public OnClickListener getEvent() {
        return null;
    }

    /**
     * Local field 0 is the top bar. Field id 0 from it sets bit 1; any other combination returns
     * false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopBarLayout((TobBarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopBarLayout(TobBarLayoutBinding TopBarLayout, int fieldId) {
        switch (fieldId) {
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
        synchronized (this) {
            // Reads and clears the flags under the lock, so a flag set while bindings run lands
            // after the reset and is kept for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the top bar's pending work synchronously within this pass, after this binding's own
        // flags have been cleared.
        this.topBarLayout.executePendingBindings();
    }

    @NonNull
    public static ActivityRechargeStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When a parent is supplied, inflation goes through DataBindingUtil, which attaches the
        // result to root when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_recharge_state, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRechargeStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then checks the tag
        // through bind.
        return bind(inflater.inflate(R.layout.activity_recharge_state, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRechargeStateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeStateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's tag string; any other tag, including
        // none, throws a RuntimeException.
        if ("layout/activity_recharge_state_0".equals(view.getTag())) {
            return new ActivityRechargeStateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
