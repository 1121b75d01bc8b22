/*
 * Binds the phone-code screen's inflated views to typed fields through the Android data binding
 * library, and keeps one click-listener variable applied to the next button. mapBindings fills six
 * slots: the root at 0, the next button at 1, the included top bar at 2, and the phone text, code
 * field and timer button at 3 to 5. setEvent and invalidateAll set bits in mDirtyFlags and request
 * a rebind. executeBindings then reads and clears those bits, sets the listener if its bits are
 * set, and flushes the top bar's own pending bindings.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.widget.TimerButton;

public class ActivityBindPhoneCodeBinding extends ViewDataBinding {
    /**
     * Declares six binding slots, with the top bar layout included from the root (slot 0) into
     * slot 2.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Places views that have an id but no binding expression into slots 3 to 5, so mapBindings can
     * hand them back.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton btNext;
    public final EditText etCode;
    /**
     * Bit 1 marks a top bar change, bit 2 a new listener and bit 4 a full invalidation. Starting
     * at -1 sets every bit, so the first pass applies everything.
     */
    private long mDirtyFlags = -1L;
    private View.OnClickListener mEvent;
    private final RelativeLayout mboundView0;
    public final TimerButton tbGetCode;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvPhone;
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{2}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.tb_get_code, 5);
    }

    public ActivityBindPhoneCodeBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; the top bar binding is local field 0, and
        // its changes arrive in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btNext = (AppCompatButton) bindings[1];
        // Clears the layout's binding marker from the button, since the binding now holds it
        // directly.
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

    public static ActivityBindPhoneCodeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag after inflation. Any other tag, including null,
        // means the view belongs to another layout, so binding throws.
        if (!"layout/activity_bind_phone_code_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityBindPhoneCodeBinding(bindingComponent, view);
    }

    public static ActivityBindPhoneCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBindPhoneCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone_code, root, attachToRoot, bindingComponent);
    }

    public static ActivityBindPhoneCodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_bind_phone_code, null, false), bindingComponent);
    }

    public View.OnClickListener getEvent() {
        return this.mEvent;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because bit 4 falls inside the 0x6 mask that
            // reapplies the listener.
            this.mDirtyFlags = 4L;
        }
        this.topBarLayout.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            default:
                return changed;
            case 0:
                changed = onChangeTopBarLayout((TobBarLayoutBinding) object, fieldId);
        }
        return changed;
    }

    private boolean onChangeTopBarLayout(TobBarLayoutBinding topBarLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 of the top bar sets bit 1. Any other field id returns false
                    // and schedules nothing.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock keeps a flag set by another thread after this
            // point for the next pass, so it is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener event = this.mEvent;
        // Mask 0x6 covers bit 2 (setEvent) and bit 4 (invalidateAll). Flags of 1 from a top bar
        // change give 0x6 & 1 = 0, so the listener is left alone; flags of 2 give 2, so it is set
        // again.
        if ((0x6 & dirtyFlags) != 0L)
            this.btNext.setOnClickListener(event);
        // Runs on every pass, whatever the flags are, after this binding's own work.
        this.topBarLayout.executePendingBindings();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's flags are all clear, so work still pending inside the
        // top bar also counts.
        return this.topBarLayout.hasPendingBindings();
    }

    public void setEvent(View.OnClickListener onClickListener) {
        this.mEvent = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only variable id 1 is accepted. Its value is cast to a click listener, so a value of another
     * type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
            case 1:
                setEvent((View.OnClickListener) variable);
                return true;
        }
    }
}
