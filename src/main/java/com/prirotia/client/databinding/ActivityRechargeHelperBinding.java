/*
 * Wires one click listener to the seven help rows and the call link of the recharge help screen,
 * and nests the top bar binding. setEvent stores the listener, sets a dirty bit and requests a
 * rebind. executeBindings clears the bits under the lock, hands the same listener to all eight
 * views when the event or a full rebind is pending, and then flushes the top bar. invalidateAll
 * and hasPendingBindings reach into the top bar as well, so the two bindings are rebuilt and
 * queried together.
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

import com.prirotia.client.R;

/**
 * Binding for R.layout.activity_recharge_helper. The event goes to every help row and to the
 * call link.
 */
public class ActivityRechargeHelperBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the root in slot 0, the rows and the call link in slots 1 to 8, and the
        // included top bar's binding in slot 9 under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{9}, new int[]{R.layout.tob_bar_layout});
        // No id map, so every view here is found by its binding tag.
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    public final RelativeLayout rlQuestion1;
    public final RelativeLayout rlQuestion2;
    public final RelativeLayout rlQuestion3;
    public final RelativeLayout rlQuestion4;
    public final RelativeLayout rlQuestion5;
    public final RelativeLayout rlRecharge;
    public final RelativeLayout rlUseRecharge;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvCallPhone;
    private View.OnClickListener mEvent;
    /**
     * Dirty bits: 1 the top bar changed, 2 a new event, 4 a full rebind. -1 keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityRechargeHelperBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot; onFieldChange reads slot 0 as the top bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Every view here was found by its binding tag, so each one gets its tag cleared after the
        // cast.
        this.mboundView0.setTag(null);
        this.rlQuestion1 = (RelativeLayout) bindings[3];
        this.rlQuestion1.setTag(null);
        this.rlQuestion2 = (RelativeLayout) bindings[4];
        this.rlQuestion2.setTag(null);
        this.rlQuestion3 = (RelativeLayout) bindings[5];
        this.rlQuestion3.setTag(null);
        this.rlQuestion4 = (RelativeLayout) bindings[6];
        this.rlQuestion4.setTag(null);
        this.rlQuestion5 = (RelativeLayout) bindings[7];
        this.rlQuestion5.setTag(null);
        this.rlRecharge = (RelativeLayout) bindings[1];
        this.rlRecharge.setTag(null);
        this.rlUseRecharge = (RelativeLayout) bindings[2];
        this.rlUseRecharge.setTag(null);
        this.topBarLayout = (TobBarLayoutBinding) bindings[9];
        this.tvCallPhone = (TextView) bindings[8];
        this.tvCallPhone.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass hands the listener to all eight views even
        // when none has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 4, the bit that forces every listener to be
            // reapplied.
            mDirtyFlags = 4L;
        }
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
        // A pending change inside the top bar alone still counts as pending here.
        return topBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Only id 1 is known; other ids return false. A wrong value type fails the cast.
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener event) {
        // Stored before bit 2 is set, so the pass that clears the bit reads this listener. null
        // detaches all eight views on that pass.
        this.mEvent = event;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Notifies observers of property 1; the views change only when the requested rebind runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change in slot 0 sets bit 1; any other slot or field returns false.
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
            // Snapshot and clear happen under the same lock as the writers, so a bit set later
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // 6 is bits 2 and 4. Flags of 2 (new event) or 4 (full rebind) pass; flags of 1 (top bar
        // only) give 1 & 6 = 0 and skip the eight calls.
        if ((dirtyFlags & 6L) != 0) {
            // The same listener object receives clicks from all eight views; the View passed to
            // onClick is the only way it can tell them apart.
            this.rlQuestion1.setOnClickListener(event);
            this.rlQuestion2.setOnClickListener(event);
            this.rlQuestion3.setOnClickListener(event);
            this.rlQuestion4.setOnClickListener(event);
            this.rlQuestion5.setOnClickListener(event);
            this.rlRecharge.setOnClickListener(event);
            this.rlUseRecharge.setOnClickListener(event);
            this.tvCallPhone.setOnClickListener(event);
        }
        // Flushed on every pass, after this binding's own views.
        topBarLayout.executePendingBindings();
    }

    public static ActivityRechargeHelperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeHelperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent and attaches only when attachToRoot is true.
        return DataBindingUtil.<ActivityRechargeHelperBinding>inflate(inflater, R.layout.activity_recharge_helper, root, attachToRoot, bindingComponent);
    }

    public static ActivityRechargeHelperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeHelperBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_recharge_helper, null, false), bindingComponent);
    }

    public static ActivityRechargeHelperBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeHelperBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without exactly this tag throws, so a view from another layout never reaches the
        // constructor.
        if (!"layout/activity_recharge_helper_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeHelperBinding(bindingComponent, view);
    }
}
