/*
 * Binds the bill screen's layout to one click-listener variable and exposes its views as public
 * fields. The static tables give each view a slot in a 14-entry array, which the constructor reads
 * once; slot 3 holds the child binding for the included top bar. Shared state is mDirtyFlags, a
 * bit set guarded by this object's lock: 1 marks a top-bar change, 2 a new listener and 4 a full
 * refresh. Setters and change callbacks only raise bits and request a rebind. executeBindings
 * later reads and clears the bits, attaches the listener to the time row and the switch text, then
 * flushes the top bar.
 */
package com.prirotia.client.databinding;

import am.widget.stateframelayout.StateFrameLayout;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotia.client.R;

public class ActivityBillBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout llTime;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll overwrites it with 4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mEvent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final StateFrameLayout stateFrameLayout;
    @NonNull
    public final TobBarLayoutBinding topBarLayout;
    @NonNull
    public final TextView tvCheckTime;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvMonth;
    @NonNull
    public final TextView tvPower;
    @NonNull
    public final TextView tvRechargeNumber;
    @NonNull
    public final TextView tvSwitch;
    @NonNull
    public final TextView tvTime;

    /**
     * The listener reaches the views on the next executeBindings, not at once. Null is accepted
     * and clears the listeners on that pass.
     */
    public void setEvent(@Nullable View.OnClickListener event) {
        this.mEvent = event;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Field id 1 is the same id that setVariable accepts.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getEvent() {
        return this.mEvent;
    }

    static {
        // Sizes the slot array at 14: slots 0 to 2 are views bound from the layout, 3 is the
        // included top bar and 4 to 13 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{3}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_frame_layout, 4);
        sViewsWithIds.put(R.id.tv_label, 5);
        sViewsWithIds.put(R.id.tv_check_time, 6);
        sViewsWithIds.put(R.id.frame_layout, 7);
        sViewsWithIds.put(R.id.tv_month, 8);
        sViewsWithIds.put(R.id.tv_money, 9);
        sViewsWithIds.put(R.id.tv_power, 10);
        sViewsWithIds.put(R.id.tv_time, 11);
        sViewsWithIds.put(R.id.tv_recharge_number, 12);
        sViewsWithIds.put(R.id.rv_list, 13);
    }

    public ActivityBillBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills the slots; each cast below must match the layout's
        // view type, or a ClassCastException is thrown.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[7];
        this.llTime = (LinearLayout) bindings[1];
        this.llTime.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList = (RecyclerView) bindings[13];
        this.stateFrameLayout = (StateFrameLayout) bindings[4];
        this.topBarLayout = (TobBarLayoutBinding) bindings[3];
        this.tvCheckTime = (TextView) bindings[6];
        this.tvLabel = (TextView) bindings[5];
        this.tvMoney = (TextView) bindings[9];
        this.tvMonth = (TextView) bindings[8];
        this.tvPower = (TextView) bindings[10];
        this.tvRechargeNumber = (TextView) bindings[12];
        this.tvSwitch = (TextView) bindings[2];
        this.tvSwitch.setTag(null);
        this.tvTime = (TextView) bindings[11];
        setRootTag(root);
        // Makes the first executeBindings attach the listener, which at this point is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1 and 2 are dropped; bit 4 alone still passes the
            // mask of 6 in executeBindings.
            this.mDirtyFlags = 4;
        }
        // The top bar keeps its own flags, so it has to be invalidated separately.
        this.topBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if either this binding or the included top bar still has dirty
        // bits.
        return this.topBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is recognised; any other id returns false and changes nothing. A value that is
        // not a View.OnClickListener throws ClassCastException.
        if (1 == variableId) {
            setEvent((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching the count of 1 passed to super.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTopBarLayout((TobBarLayoutBinding) object, fieldId);
    }

    private boolean onChangeTopBarLayout(TobBarLayoutBinding topBarLayout, int fieldId) {
        // Only field id 0 raises bit 1; any other id returns false and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a setEvent that runs in between sets its bit
        // after the clear, so it is bound on the next pass and not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener event = this.mEvent;
        // Mask 6 covers bits 2 and 4. Example: after setEvent the flags are 2, and 2 & 6 = 2, so
        // both listeners are set again; after only a top-bar change the flags are 1, and 1 & 6 =
        // 0, so the listeners are left as they are.
        if ((dirtyFlags & 6) != 0) {
            this.llTime.setOnClickListener(event);
            this.tvSwitch.setOnClickListener(event);
        }
        // Runs even when this binding had no dirty bits, so top-bar changes are applied in the
        // same pass.
        this.topBarLayout.executePendingBindings();
    }

    @NonNull
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_bill, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout params are not resolved against a
        // container; the tag is then checked by bind.
        return bind(inflater.inflate(R.layout.activity_bill, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this exact root tag, including one with no tag at all, is rejected with
        // a RuntimeException that names the tag found.
        if ("layout/activity_bill_0".equals(view.getTag())) {
            return new ActivityBillBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
