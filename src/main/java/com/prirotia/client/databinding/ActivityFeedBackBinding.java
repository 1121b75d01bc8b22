/*
 * Binds activity_feed_back: a root LinearLayout with the included top bar, a content EditText, a
 * counter TextView and a submit button that takes the event listener. setEvent stores the
 * listener, sets bit 2, notifies property 1 and queues a rebind. executeBindings takes and clears
 * the flags and installs the listener on the submit button if the event or a full rebind is
 * pending. It then runs the top bar's pending bindings. invalidateAll and hasPendingBindings cover
 * both this binding and the included one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotia.client.R;

/**
 * Binding for R.layout.activity_feed_back. The event goes to the submit button.
 */
public class ActivityFeedBackBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root, 1 the submit button found by tag, 2 the top bar include
        // placed inside the root, and 3 and 4 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{2}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_content, 3);
        sViewsWithIds.put(R.id.tv_input_number, 4);
    }

    public final AppCompatButton btSave;
    public final EditText etContent;
    private final LinearLayout mboundView0;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvInputNumber;
    private View.OnClickListener mEvent;
    /**
     * Dirty bits: 1 the top bar changed, 2 a new event, 4 a full rebind. -1 keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedBackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btSave = (AppCompatButton) bindings[1];
        // The button was found by its binding tag, which is cleared after mapping; the id-mapped
        // views keep their tags.
        this.btSave.setTag(null);
        this.etContent = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarLayout = (TobBarLayoutBinding) bindings[2];
        this.tvInputNumber = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind uses bit 4 alone. executeBindings still installs the listener because
            // 4 lies inside mask 6.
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
        // The included top bar can still hold work after this binding's own flags are zero.
        return topBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // A value that is not a click listener fails the cast. Null is accepted and
                // removes the button's listener on the next pass.
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener event) {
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
        // Slot 0, field 0 sets bit 1 and returns true so the base class requests a rebind; every
        // other combination is left unhandled.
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
            dirtyFlags = mDirtyFlags;
            // The flags are zeroed under the lock before the views are touched, so a setEvent
            // during the pass queues another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // Mask 6 covers bits 2 and 4 only. A top-bar change alone (flags 1) gives 1 & 6 = 0, so
        // the listener is not reset and only the include rebinds.
        if ((dirtyFlags & 6L) != 0) {
            this.btSave.setOnClickListener(event);
        }
        // Runs after the local view so the included bar is brought up to date in the same pass.
        topBarLayout.executePendingBindings();
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityFeedBackBinding>inflate(inflater, R.layout.activity_feed_back, root, attachToRoot, bindingComponent);
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedBackBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_feed_back, null, false), bindingComponent);
    }

    public static ActivityFeedBackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFeedBackBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag is refused with a RuntimeException naming the
        // tag it has.
        if (!"layout/activity_feed_back_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedBackBinding(bindingComponent, view);
    }
}
