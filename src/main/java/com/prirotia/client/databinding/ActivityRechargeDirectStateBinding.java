/*
 * Holds the views of the live charging screen, found once by mapBindings, and keeps the stop
 * button's click listener in step with the event variable. setEvent and invalidateAll set dirty
 * bits and request a rebind. executeBindings later takes and clears those bits under the lock,
 * reapplies the listener when needed and then flushes the included top bar binding. The nested top
 * bar binding is invalidated and queried along with this one, and its changes reach this binding
 * through onFieldChange.
 */
package com.prirotia.client.databinding;

import am.widget.stateframelayout.StateFrameLayout;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.widget.GaugeLayout;

/**
 * Binding for R.layout.activity_recharge_direct_state, the live DC charging screen. The event
 * goes to the stop button.
 */
public class ActivityRechargeDirectStateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 12 is the length of the bindings array: slot 0 is the root, and the included
        // tob_bar_layout sits under the root with its binding stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{2}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Each number is a slot in the bindings array, and the constructor casts the same slots.
        // Changing one side alone hands a field the wrong view. Slots 0 and 1, the root and the
        // stop button, are found by their binding tags instead.
        sViewsWithIds.put(R.id.state_frame_layout, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.gauge_layout, 5);
        sViewsWithIds.put(R.id.tv_current, 6);
        sViewsWithIds.put(R.id.tv_volt, 7);
        sViewsWithIds.put(R.id.tv_electric_power, 8);
        sViewsWithIds.put(R.id.tv_charge_time_long, 9);
        sViewsWithIds.put(R.id.tv_charge_left_time, 10);
        sViewsWithIds.put(R.id.tv_cost, 11);
    }

    public final AppCompatButton btStop;
    public final GaugeLayout gaugeLayout;
    private final RelativeLayout mboundView0;
    public final StateFrameLayout stateFrameLayout;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvChargeLeftTime;
    public final TextView tvChargeTimeLong;
    public final TextView tvCost;
    public final TextView tvCurrent;
    public final TextView tvElectricPower;
    public final TextView tvName;
    public final TextView tvVolt;
    private View.OnClickListener mEvent;
    /**
     * Dirty bits: 1 the top bar changed, 2 a new event, 4 a full rebind. -1 keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityRechargeDirectStateBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observer slot, which onFieldChange treats as the top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btStop = (AppCompatButton) bindings[1];
        // Clears the tag that mapBindings used to find the button. Views found by id carry no such
        // tag and are left as they are.
        this.btStop.setTag(null);
        this.gaugeLayout = (GaugeLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateFrameLayout = (StateFrameLayout) bindings[3];
        this.topBarLayout = (TobBarLayoutBinding) bindings[2];
        this.tvChargeLeftTime = (TextView) bindings[10];
        this.tvChargeTimeLong = (TextView) bindings[9];
        this.tvCost = (TextView) bindings[11];
        this.tvCurrent = (TextView) bindings[6];
        this.tvElectricPower = (TextView) bindings[8];
        this.tvName = (TextView) bindings[4];
        this.tvVolt = (TextView) bindings[7];
        setRootTag(root);
        // Marks everything dirty, so the first pass applies the current listener even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: any pending bits are replaced by the full-rebind bit, which
            // the mask in executeBindings already covers.
            mDirtyFlags = 4L;
        }
        // Cascades the full rebind into the nested top bar.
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
        // Reached only when all of this binding's own bits are clear.
        return topBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 1 is the event variable's id. Any other id returns false, so the caller learns this
            // layout has no such variable. A value that is not an OnClickListener fails the cast.
            case 1:
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener event) {
        // The field is written before bit 2 is set under the lock, so a pass that sees the bit
        // reads the new listener. null removes the stop button's listener on the next pass.
        this.mEvent = event;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field 0) in slot 0 sets bit 1; anything else returns false
        // and changes no bit.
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
            // Taking and clearing the bits under the lock means a setEvent arriving after this
            // point sets its bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // 6 is bits 2 and 4. After construction the flags are 4, and 4 & 6 = 4, so the listener is
        // set. After setEvent they are 2, so it is set again. A top-bar-only change leaves 1, and
        // 1 & 6 = 0, so only the top bar is refreshed.
        if ((dirtyFlags & 6L) != 0) {
            this.btStop.setOnClickListener(event);
        }
        // Runs on every pass, whatever the bits.
        topBarLayout.executePendingBindings();
    }

    public static ActivityRechargeDirectStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeDirectStateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent, so the root's layout params come from it; the root is
        // attached only when attachToRoot is true.
        return DataBindingUtil.<ActivityRechargeDirectStateBinding>inflate(inflater, R.layout.activity_recharge_direct_state, root, attachToRoot, bindingComponent);
    }

    public static ActivityRechargeDirectStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeDirectStateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is never attached.
        return bind(inflater.inflate(R.layout.activity_recharge_direct_state, null, false), bindingComponent);
    }

    public static ActivityRechargeDirectStateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeDirectStateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A view from another layout throws here instead of
        // failing later on a cast.
        if (!"layout/activity_recharge_direct_state_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeDirectStateBinding(bindingComponent, view);
    }
}
