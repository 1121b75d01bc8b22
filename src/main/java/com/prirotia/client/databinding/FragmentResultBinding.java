/*
 * Gives code typed access to a layout's root, a result text view, a state frame layout and a
 * recycler view, and accepts a click listener as its one variable. A view reaches the constructor
 * from an inflate overload or from bind. The constructor resolves four slots through mapBindings
 * and requests a first full pass. setEvent and invalidateAll raise bits in mDirtyFlags under the
 * object's lock and schedule a rebind. executeBindings takes those bits and clears them in one
 * locked step.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import am.widget.stateframelayout.StateFrameLayout;
import com.prirotia.client.R;

/**
 * Binding for R.layout.fragment_result, the search results.
 */
public class FragmentResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3 after the root at 0; the constructor casts by the same
        // numbers.
        sViewsWithIds.put(R.id.tv_result, 1);
        sViewsWithIds.put(R.id.state_frame_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final StateFrameLayout stateFrameLayout;
    public final TextView tvResult;
    private View.OnClickListener mEvent;
    /**
     * Bit 1 a new event, 2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, root plus three id-mapped views; an index in sViewsWithIds at or above 4
        // would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker, so a second bind on the same view
        // throws.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.stateFrameLayout = (StateFrameLayout) bindings[2];
        this.tvResult = (TextView) bindings[1];
        // setRootTag lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        // The full-rebind bit makes hasPendingBindings true, so the first scheduled pass runs
        // executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops earlier bits, since bit 2 already means a full rebind.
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
        return false;
    }

    /**
     * Variable id 1 goes to setEvent; other ids return false and change nothing, and a value that
     * is not an OnClickListener throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // The bit is set under the same lock as the snapshot in executeBindings, so a racing
            // call is seen now or stays pending.
            mDirtyFlags |= 1;
        }
        // Observers of this binding hear that property 1 changed before the pass is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    /**
     * No local fields were registered, so there is no observable change to accept.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and zeroing the flags together turns hasPendingBindings false until the next setEvent
     * or invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, DataBindingUtil inflates and builds the binding; attachToRoot decides whether
     * the view joins root.
     */
    public static FragmentResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentResultBinding>inflate(inflater, R.layout.fragment_result, root, attachToRoot, bindingComponent);
    }

    public static FragmentResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the layout root itself, which bind checks.
        return bind(inflater.inflate(R.layout.fragment_result, null, false), bindingComponent);
    }

    public static FragmentResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root still tagged "layout/fragment_result_0" passes; a view from another layout,
        // or one already bound, throws.
        if (!"layout/fragment_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentResultBinding(bindingComponent, view);
    }
}
