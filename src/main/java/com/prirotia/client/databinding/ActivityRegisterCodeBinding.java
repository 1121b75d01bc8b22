/*
 * Binds the registration-code layout to typed fields and gives the next button a single click
 * listener taken from mEvent. setEvent, which setVariable also reaches with id 1, stores the
 * listener, sets dirty bit 2 and requests a rebind. executeBindings reads and clears the flags,
 * installs the listener when bit 2 or the full-refresh bit 4 is present, then runs the included
 * top bar's pending bindings. The phone text, code field and timer button are only located and
 * exposed as fields; nothing is bound to them here. Instances come from the static inflate and
 * bind methods after the root tag check.
 */
package com.prirotia.client.databinding;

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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.widget.TimerButton;

public class ActivityRegisterCodeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton btNext;
    public final EditText etCode;
    private OnClickListener mEvent;
    /**
     * Bit 1 means the top bar changed, bit 2 means the listener changed, and bit 4 means a full
     * refresh.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final TimerButton tbGetCode;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvPhone;

    static {
        // The top bar include goes into slot 2 of the 6-slot array, right after the next button in
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{2}, new int[]{R.layout.tob_bar_layout});
    }

    static {
        // Slots 3 to 5 are found by id; slots 0 to 2 come from tags or from the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.tb_get_code, 5);
    }

    public ActivityRegisterCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // -1 sets every bit until invalidateAll, called a few lines below, replaces it with 4.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btNext = (AppCompatButton) bindings[1];
        // Only the next button and the root were found by tag, so only their tags are cleared.
        this.btNext.setTag(null);
        this.etCode = (EditText) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tbGetCode = (TimerButton) bindings[5];
        this.topBarLayout = (TobBarLayoutBinding) bindings[2];
        this.tvPhone = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.topBarLayout.invalidateAll();
        // Requests a rebind instead of binding now; the listener reaches the button only when that
        // pass runs or when executePendingBindings is called.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's flags are zero; the result then follows the top bar's
        // state.
        if (!this.topBarLayout.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setEvent((OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable OnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Adds bit 2 without clearing others, so a pending full refresh (bit 4) or top bar
            // change (bit 1) survives.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getEvent() {
        return this.mEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The only observed field, index 0, is the top bar; its field id 0 maps to dirty
                // bit 1.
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
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setEvent call that arrives
            // during the pass sets bit 2 again for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListener event = this.mEvent;
        // For example, a setEvent after the first pass leaves the flags at 2, and 2 & 6 is
        // nonzero, so the button gets the new listener. A top bar change alone leaves 1, which
        // mask 6 ignores.
        if ((dirtyFlags & 6) != 0) {
            this.btNext.setOnClickListener(event);
        }
        // Runs on every pass, after this binding's own views are updated.
        this.topBarLayout.executePendingBindings();
    }

    @NonNull
    public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_register_code, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the view to bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_register_code, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityRegisterCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRegisterCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's string, or has no tag, makes bind throw
        // instead of returning a binding.
        if ("layout/activity_register_code_0".equals(view.getTag())) {
            return new ActivityRegisterCodeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
