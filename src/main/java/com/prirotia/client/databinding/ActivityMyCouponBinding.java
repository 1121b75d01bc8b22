/*
 * Holds typed references to the views of the activity_my_coupon layout and puts one click listener
 * on the button, image and call row that the layout binds. The constructor maps the inflated tree
 * into a 22-slot array, casts each slot into a field, and then invalidates everything so that the
 * first pass runs. setEvent, and changes reported by the included top bar, set bits in mDirtyFlags
 * under the object's lock and ask for a rebind. executeBindings later takes and clears those bits,
 * reapplies the listener when needed, and always lets the top bar binding run its own pending
 * work. Instances come from the static inflate and bind factories, which accept only a root whose
 * tag names this layout.
 */
package com.prirotia.client.databinding;

import am.widget.stateframelayout.StateFrameLayout;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prirotia.client.R;

public class ActivityMyCouponBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(22);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btUse;
    @NonNull
    public final SimpleDraweeView ivActiveImg;
    @NonNull
    public final SimpleDraweeView ivImage;
    @NonNull
    public final LinearLayout llCall;
    @NonNull
    public final LinearLayout llLink;
    @NonNull
    public final LinearLayout llPrice;
    @Nullable
    private View.OnClickListener mEvent;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-work bits: 1 marks a change in the included top bar, 2 a new listener, and 4 a full
     * invalidation. The field is read and written only while this object's lock is held.
     */
    private long mDirtyFlags;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final StateFrameLayout stateFrameLayout;
    @NonNull
    public final TobBarLayoutBinding topBarLayout;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDiscount;
    @NonNull
    public final TextView tvExpiryLabel;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final TextView tvMoneyLabel;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvPriceContent;
    @NonNull
    public final TextView tvRefreshLink;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final View viewLine;

    public ActivityMyCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that this binding watches one local field, the included top
        // bar, which reaches onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        // Sets every bit so that the binding counts as dirty while mapping runs. invalidateAll at
        // the end narrows the value to 4.
        this.mDirtyFlags = -1;
        // Slots 0 to 3 are the root and the three listener views, and slot 4 is the include. Slots
        // 5 to 21 come from sViewsWithIds, so each cast below depends on this numbering.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btUse = (AppCompatButton) bindings[3];
        // Only views found by binding tag have that tag cleared here. Views looked up through
        // sViewsWithIds, such as ivActiveImg, keep their tags.
        this.btUse.setTag(null);
        this.ivActiveImg = (SimpleDraweeView) bindings[20];
        this.ivImage = (SimpleDraweeView) bindings[1];
        this.ivImage.setTag(null);
        this.llCall = (LinearLayout) bindings[2];
        this.llCall.setTag(null);
        this.llLink = (LinearLayout) bindings[18];
        this.llPrice = (LinearLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[6];
        this.rvList = (RecyclerView) bindings[21];
        this.stateFrameLayout = (StateFrameLayout) bindings[5];
        this.topBarLayout = (TobBarLayoutBinding) bindings[4];
        this.tvAddress = (TextView) bindings[15];
        this.tvDiscount = (TextView) bindings[13];
        this.tvExpiryLabel = (TextView) bindings[8];
        this.tvLabel = (TextView) bindings[14];
        this.tvMoneyLabel = (TextView) bindings[11];
        this.tvName = (TextView) bindings[7];
        this.tvPhone = (TextView) bindings[17];
        this.tvPriceContent = (TextView) bindings[12];
        this.tvRefreshLink = (TextView) bindings[19];
        this.tvTime = (TextView) bindings[9];
        this.viewLine = (View) bindings[16];
        setRootTag(root);
        // Leaves the flags at 4, so the first executeBindings passes the 6 mask and sets the
        // listener even if setEvent is never called.
        invalidateAll();
    }

    static {
        // The include sits under the root (slot 0), and its binding goes into slot 4, the slot
        // that the constructor casts to TobBarLayoutBinding.
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{4}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_frame_layout, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_expiry_label, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.ll_price, 10);
        sViewsWithIds.put(R.id.tv_money_label, 11);
        sViewsWithIds.put(R.id.tv_price_content, 12);
        sViewsWithIds.put(R.id.tv_discount, 13);
        sViewsWithIds.put(R.id.tv_label, 14);
        sViewsWithIds.put(R.id.tv_address, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.tv_phone, 17);
        sViewsWithIds.put(R.id.ll_link, 18);
        sViewsWithIds.put(R.id.tv_refresh_link, 19);
        sViewsWithIds.put(R.id.iv_active_img, 20);
        sViewsWithIds.put(R.id.rv_list, 21);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1 and 2 are dropped. Bit 4 alone still forces the
            // listener pass because it lies inside the 6 mask.
            this.mDirtyFlags = 4;
        }
        // Invalidates the included binding as well, so the top bar is fully rebound in the same
        // pass.
        this.topBarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding's flags are nonzero or when the top bar still has work. The
     * top bar is asked only after the lock is released.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 1 is the only variable handled here. Any other id returns false and stores
            // nothing. A value that is not a View.OnClickListener fails the cast with a
            // ClassCastException.
            case 1:
                setEvent((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable View.OnClickListener Event) {
        // The listener is stored before the flag is raised, so the pass that requestRebind starts
        // reads the new value.
        this.mEvent = Event;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings instead of running it. Several setEvent calls
        // made before the pass therefore lead to one listener update that carries the last value.
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getEvent() {
        return this.mEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the top bar. No other local field is registered, so every other
                // id returns false.
                return onChangeTopBarLayout((TobBarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopBarLayout(TobBarLayoutBinding topBarLayout, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks any change in the included binding. It sets bit 1, which
            // executeBindings does not test, so the top bar's own pass handles the change.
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
        long dirtyFlags;
        synchronized (this) {
            // Because the flags are copied and cleared under the lock, a setEvent that arrives
            // during the pass sets fresh bits and triggers another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener event = this.mEvent;
        // The 6 mask covers bits 2 and 4. After setEvent the flags are 2, and 2 & 6 = 2, so the
        // three views get the listener. After only a top bar change the flags are 1, and 1 & 6 =
        // 0, so the views are skipped.
        if ((dirtyFlags & 6) != 0) {
            this.btUse.setOnClickListener(event);
            this.ivImage.setOnClickListener(event);
            this.llCall.setOnClickListener(event);
        }
        // Runs whatever the top bar has pending on every pass, regardless of the flags.
        this.topBarLayout.executePendingBindings();
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and builds this binding for it, attaching
        // the view only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is not attached. bind then checks the
        // root's tag.
        return bind(inflater.inflate(R.layout.activity_my_coupon, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMyCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyCouponBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_my_coupon carries this tag. Any other view, including
        // one with a null tag, reaches the exception.
        if ("layout/activity_my_coupon_0".equals(view.getTag())) {
            return new ActivityMyCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
