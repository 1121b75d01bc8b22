/*
 * Binds the phone-entry screen's layout to one click listener, which is shared by a clear button,
 * the user-agreement text and a next button. A 7-slot array is filled once in the constructor from
 * the static tables: slot 0 is the root, slots 1 to 3 are the clickable views, slot 4 is the
 * included top bar and slots 5 and 6 are the label and the phone field. mDirtyFlags, guarded by
 * this object's lock, holds bit 1 for a top-bar change, 2 for a new listener and 4 for a full
 * refresh. executeBindings consumes these bits and then flushes the top bar.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotia.client.R;

public class ActivityBindPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final AppCompatButton btNext;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageButton ibClear;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows the value to 4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private View.OnClickListener mEvent;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TobBarLayoutBinding topBarLayout;
    @NonNull
    public final TextView tvBindLabel;
    @NonNull
    public final TextView tvUserAgreement;

    /**
     * Setting a listener only marks bit 2 and requests a rebind; the three views see it after
     * executeBindings runs.
     */
    public void setEvent(@Nullable View.OnClickListener event) {
        this.mEvent = event;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Uses id 1, the only variable id this binding accepts.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getEvent() {
        return this.mEvent;
    }

    static {
        // A size of 7 covers slots 0 to 6; the include sits at slot 4 and the id-only views at 5
        // and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{4}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bind_label, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
    }

    public ActivityBindPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The slots are filled once here; a layout whose view types differ from the casts below
        // throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btNext = (AppCompatButton) bindings[3];
        this.btNext.setTag(null);
        this.etPhone = (EditText) bindings[6];
        this.ibClear = (ImageButton) bindings[1];
        this.ibClear.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarLayout = (TobBarLayoutBinding) bindings[4];
        this.tvBindLabel = (TextView) bindings[5];
        this.tvUserAgreement = (TextView) bindings[2];
        this.tvUserAgreement.setTag(null);
        setRootTag(root);
        // Ensures the first pass sets the listener, still null here, on all three clickable views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 4 alone, which is enough for executeBindings to
            // rebind everything.
            this.mDirtyFlags = 4;
        }
        // Invalidates the top bar too, because its dirty state is tracked apart from this
        // binding's.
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
        // Checked only when this binding is clean, so either level having work makes the result
        // true.
        return this.topBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type under id 1 throws
        // ClassCastException.
        if (1 == variableId) {
            setEvent((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the top bar, the single observed field registered through super.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTopBarLayout((TobBarLayoutBinding) object, fieldId);
    }

    private boolean onChangeTopBarLayout(TobBarLayoutBinding topBarLayout, int fieldId) {
        // Only field id 0 of the top bar marks bit 1; other ids return false.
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
        // Taking and zeroing the flags together keeps a concurrent setEvent from being cleared
        // before it is bound.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener event = this.mEvent;
        // True for flags 2, 4 or 6, but not for 1: a top-bar change alone leaves the three
        // listeners as they are.
        if ((dirtyFlags & 6) != 0) {
            this.btNext.setOnClickListener(event);
            this.ibClear.setOnClickListener(event);
            this.tvUserAgreement.setOnClickListener(event);
        }
        // Runs whatever bits were set, so the included bar stays in step with this screen.
        this.topBarLayout.executePendingBindings();
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with R.layout.activity_bind_phone, which returns this
        // binding type for that layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_bind_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached from any parent, then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_bind_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not tagged for this layout throws a RuntimeException naming the tag it carries.
        if ("layout/activity_bind_phone_0".equals(view.getTag())) {
            return new ActivityBindPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
