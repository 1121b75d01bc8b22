/*
 * Binds the search screen and gives one click listener to the close icon, the city selector and
 * the cancel text. setEvent stores the listener, sets bit 1 and requests a rebind. executeBindings
 * clears the bits under the lock and reapplies the listener when the event or a full rebind is
 * pending. There is no included layout and no observed field, so this binding's own bits alone
 * decide whether a pass is due.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotia.client.R;

/**
 * Binding for R.layout.activity_search: the search box and the frame_layout that holds the
 * recent searches or the results.
 */
public class ActivitySearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so no nested binding is flushed or queried.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 are found by id; slots 0 to 3 are found by binding tag, and the
        // constructor casts the same numbers.
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.frame_layout, 5);
    }

    public final EditText etSearch;
    public final FrameLayout frameLayout;
    public final ImageView ivFinish;
    public final LinearLayout llCitySelect;
    private final LinearLayout mboundView0;
    public final TextView tvCancel;
    private View.OnClickListener mEvent;
    /**
     * Bit 1 a new event, 2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observer slots, which is why onFieldChange never sets a bit.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[4];
        this.frameLayout = (FrameLayout) bindings[5];
        this.ivFinish = (ImageView) bindings[1];
        // The three clickable views and the root were found by binding tag, so their tags are
        // cleared; the id-found views keep theirs.
        this.ivFinish.setTag(null);
        this.llCitySelect = (LinearLayout) bindings[2];
        this.llCitySelect.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel = (TextView) bindings[3];
        this.tvCancel.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass sets the listener on all three views even
        // while it is null.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit here. The event uses bit 1, unlike the layouts with a top
            // bar.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are the whole answer, since there is no nested binding.
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Id 1 is the event; other ids return false, and a wrong type fails the cast.
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener Event) {
        // Written before bit 1 is set under the lock, so the pass that clears the bit reads it.
        // null detaches all three views.
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observer slots, no change can be reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a later setEvent from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // 3 is bits 1 and 2. After setEvent the flags are 1, and 1 & 3 = 1. After a full rebind
        // they are 2, and 2 & 3 = 2. Either way all three views get the listener.
        if ((dirtyFlags & 3) != 0) {
            // One listener serves all three views; the View passed to onClick tells them apart.
            this.ivFinish.setOnClickListener(event);
            this.llCitySelect.setOnClickListener(event);
            this.tvCancel.setOnClickListener(event);
        }
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into the given parent; the root attaches only when attachToRoot is true.
        return DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is never attached, then checks the tag.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }

    public static ActivitySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries exactly this tag.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
