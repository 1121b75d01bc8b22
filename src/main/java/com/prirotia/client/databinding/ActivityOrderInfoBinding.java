/*
 * Binds the activity_order_info layout, exposing its order detail text views, state frame and top
 * bar, and sets one click listener on the rlItem row. The constructor fills sixteen slots: 0 is
 * the root, 1 the clickable row, 2 the included top bar, and 3 to 15 come from sViewsWithIds.
 * setEvent and top bar changes mark bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings then clears the bits, reapplies the listener when bit 2 or 4 was set,
 * and runs the top bar's own pending bindings. The inflate and bind factories produce a binding
 * only for a root tagged as this layout.
 */
package com.prirotia.client.databinding;

import am.widget.stateframelayout.StateFrameLayout;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotia.client.R;

public class ActivityOrderInfoBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final RelativeLayout llMoney;
    @Nullable
    private View.OnClickListener mEvent;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 means the top bar changed, bit 2 that the listener was replaced, and bit 4 that
     * everything was invalidated. The field is read and written only under this object's lock.
     */
    private long mDirtyFlags;
    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    public final StateFrameLayout stateFrameLayout;
    @NonNull
    public final TobBarLayoutBinding topBarLayout;
    @NonNull
    public final TextView tvCapacity;
    @NonNull
    public final TextView tvOrderAddress;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderTimeLong;
    @NonNull
    public final TextView tvPower;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvRechargeTime;
    @NonNull
    public final TextView tvServicePrice;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalPrice;

    public ActivityOrderInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Registers one watched local field, the top bar, which onFieldChange sees as localFieldId
        // 0.
        super(bindingComponent, root, 1);
        // Marks every bit dirty while mapping runs. invalidateAll below reduces the value to 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivNext = (ImageView) bindings[6];
        this.llMoney = (RelativeLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlItem = (RelativeLayout) bindings[1];
        // Tags are cleared only on the views found by binding tag, in slots 0 and 1. Views found
        // through sViewsWithIds keep their tags.
        this.rlItem.setTag(null);
        this.stateFrameLayout = (StateFrameLayout) bindings[3];
        this.topBarLayout = (TobBarLayoutBinding) bindings[2];
        this.tvCapacity = (TextView) bindings[9];
        this.tvOrderAddress = (TextView) bindings[5];
        this.tvOrderNo = (TextView) bindings[7];
        this.tvOrderTimeLong = (TextView) bindings[8];
        this.tvPower = (TextView) bindings[10];
        this.tvPrice = (TextView) bindings[12];
        this.tvRechargeTime = (TextView) bindings[15];
        this.tvServicePrice = (TextView) bindings[11];
        this.tvTitle = (TextView) bindings[4];
        this.tvTotalPrice = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Places the included top bar binding in slot 2, the slot cast to TobBarLayoutBinding in
        // the constructor.
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{2}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_frame_layout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_order_address, 5);
        sViewsWithIds.put(R.id.iv_next, 6);
        sViewsWithIds.put(R.id.tv_order_no, 7);
        sViewsWithIds.put(R.id.tv_order_time_long, 8);
        sViewsWithIds.put(R.id.tv_capacity, 9);
        sViewsWithIds.put(R.id.tv_power, 10);
        sViewsWithIds.put(R.id.tv_service_price, 11);
        sViewsWithIds.put(R.id.tv_price, 12);
        sViewsWithIds.put(R.id.ll_money, 13);
        sViewsWithIds.put(R.id.tv_total_price, 14);
        sViewsWithIds.put(R.id.tv_recharge_time, 15);
    }

    public void invalidateAll() {
        synchronized (this) {
            // The assignment discards bits 1 and 2, but bit 4 alone still passes the 6 mask in
            // executeBindings.
            this.mDirtyFlags = 4;
        }
        this.topBarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so a pending top bar pass also counts as pending
        // here.
        if (this.topBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                // Id 1 is the only variable. Other ids return false and leave mEvent unchanged.
                setEvent((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable View.OnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of property 1, the same id that setVariable accepts, and then
        // schedules a pass instead of running it.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getEvent() {
        return this.mEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopBarLayout((TobBarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopBarLayout(TobBarLayoutBinding topBarLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 covers any change in the top bar. Bit 1 lies outside the 6 mask,
                    // so only the top bar's own pass reacts to the change.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock keeps a concurrent setEvent
            // from being lost, because its bits start a new pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener event = this.mEvent;
        // setEvent leaves the flags at 2, and 2 & 6 = 2, so rlItem gets the new listener. A top
        // bar change alone gives 1 & 6 = 0 and leaves the listener as it is.
        if ((dirtyFlags & 6) != 0) {
            this.rlItem.setOnClickListener(event);
        }
        // Called on every pass regardless of the flags, so the top bar's changes are applied here
        // too.
        this.topBarLayout.executePendingBindings();
    }

    @NonNull
    public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaching only when attachToRoot is true, and
        // returns the binding for the new root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_order_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent, so it is returned unattached.
        return bind(inflater.inflate(R.layout.activity_order_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOrderInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOrderInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this exact tag, including one with a null tag, ends in the
        // RuntimeException below.
        if ("layout/activity_order_info_0".equals(view.getTag())) {
            return new ActivityOrderInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
