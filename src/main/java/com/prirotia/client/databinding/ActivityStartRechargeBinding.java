/*
 * Wraps the charge-start screen. It maps the root, the included top bar, the tagged station row
 * and start button, and eleven views found by id, including a StateFrameLayout and a Switch. A
 * single click listener set through setEvent is attached to the two tagged views during
 * executeBindings, which also forwards each pass into the top bar binding. setEvent, invalidateAll
 * and top bar changes set dirty bits under the instance lock, and only the start of
 * executeBindings clears them. Callers fill the station text views themselves through the public
 * fields.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.prirotia.client.R;

/**
 * Binding for R.layout.activity_start_recharge. The event goes to the station row and the
 * start button.
 */
public class ActivityStartRechargeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots: the root at 0, the station row at 1, the start button at 2, the top bar
        // include at 3, and the views found by id at 4 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include sits inside the root view, and its binding lands in slot 3.
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{3}, new int[]{R.layout.tob_bar_layout});
        // mapBindings locates the views in this table by their resource id rather than by a layout
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_frame_layout, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_position, 6);
        sViewsWithIds.put(R.id.tv_code, 7);
        sViewsWithIds.put(R.id.tv_type, 8);
        sViewsWithIds.put(R.id.tv_state, 9);
        sViewsWithIds.put(R.id.tv_max_power, 10);
        sViewsWithIds.put(R.id.tv_output_current, 11);
        sViewsWithIds.put(R.id.tv_electricity_price, 12);
        sViewsWithIds.put(R.id.tv_service_price, 13);
        sViewsWithIds.put(R.id.switch_view, 14);
    }

    public final AppCompatButton btStart;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlPileDetail;
    public final StateFrameLayout stateFrameLayout;
    public final Switch switchView;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvCode;
    public final TextView tvElectricityPrice;
    public final TextView tvMaxPower;
    public final TextView tvName;
    public final TextView tvOutputCurrent;
    public final TextView tvPosition;
    public final TextView tvServicePrice;
    public final TextView tvState;
    public final TextView tvType;
    private View.OnClickListener mEvent;
    /**
     * Dirty bits: 1 the top bar changed, 2 a new event, 4 a full rebind. -1 keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityStartRechargeBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed slot, index 0, which onFieldChange matches.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btStart = (AppCompatButton) bindings[2];
        // Each view found by its layout tag has that tag cleared after mapping; the views found by
        // id, from slot 4 on, keep their tags.
        this.btStart.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPileDetail = (RelativeLayout) bindings[1];
        this.rlPileDetail.setTag(null);
        this.stateFrameLayout = (StateFrameLayout) bindings[4];
        this.switchView = (Switch) bindings[14];
        this.topBarLayout = (TobBarLayoutBinding) bindings[3];
        this.tvCode = (TextView) bindings[7];
        this.tvElectricityPrice = (TextView) bindings[12];
        this.tvMaxPower = (TextView) bindings[10];
        this.tvName = (TextView) bindings[5];
        this.tvOutputCurrent = (TextView) bindings[11];
        this.tvPosition = (TextView) bindings[6];
        this.tvServicePrice = (TextView) bindings[13];
        this.tvState = (TextView) bindings[9];
        this.tvType = (TextView) bindings[8];
        setRootTag(root);
        // Leaves bit 4 set, so the first executeBindings attaches the listener, even a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites -1 with 4; the top bar is then invalidated, so both bindings rebind
            // together.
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
        // Even when this binding is idle, it still reports pending work if the included bar has
        // any.
        return topBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // A value that is not a listener throws ClassCastException; any other id returns
                // false.
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener event) {
        // The listener is stored first and bit 2 is marked under the lock afterwards, so the pass
        // that reads the bit also sees this listener.
        this.mEvent = event;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Fires property 1 to this binding's listeners before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) on slot 0 marks bit 1; anything else returns
        // false and schedules nothing.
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
            // Taking and zeroing the flags in one locked step means a setEvent that arrives during
            // the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // Bits 2 and 4 rewire the listener. Example: after the first pass, setEvent leaves 2, and
        // 2 & 6 = 2, so both views are updated. A top bar change alone gives 1 & 6 = 0 and leaves
        // the listeners as they were.
        if ((dirtyFlags & 6L) != 0) {
            this.btStart.setOnClickListener(event);
            this.rlPileDetail.setOnClickListener(event);
        }
        // This always runs, so top bar updates are applied even when the listeners are not
        // touched.
        topBarLayout.executePendingBindings();
    }

    public static ActivityStartRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStartRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the parent and hands back this binding type.
        return DataBindingUtil.<ActivityStartRechargeBinding>inflate(inflater, R.layout.activity_start_recharge, root, attachToRoot, bindingComponent);
    }

    public static ActivityStartRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStartRechargeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then binds its root directly.
        return bind(inflater.inflate(R.layout.activity_start_recharge, null, false), bindingComponent);
    }

    public static ActivityStartRechargeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStartRechargeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including a root with a null tag, throws here, so the
        // casts in the constructor only ever see this layout.
        if (!"layout/activity_start_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStartRechargeBinding(bindingComponent, view);
    }
}
