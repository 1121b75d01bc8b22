/*
 * Holds the views of an inflated loading_message_dialog tree: the root LinearLayout and the
 * tv_loading TextView, found once by the constructor through mapBindings. Callers reach it through
 * the inflate overloads, which all end in DataBindingUtil or in bind, or through bind on an
 * already inflated view. A click listener can be stored through setEvent or setVariable. Each
 * change sets a dirty bit and asks for a rebind, and the rebind only clears those bits.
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
import android.widget.TextView;

import com.prirotia.client.R;

/**
 * Binding for R.layout.loading_message_dialog, the content of LoadingMessageDialog.
 */
public class LoadingMessageDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_loading, 1);
    }

    private final LinearLayout mboundView0;
    public final TextView tvLoading;
    private View.OnClickListener mEvent;
    /**
     * Bit 1 a new event, 2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public LoadingMessageDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree once and returns 2 slots, indexed as set up in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag left on the root once it has been mapped, so the tag is free for
        // other use.
        this.mboundView0.setTag(null);
        this.tvLoading = (TextView) bindings[1];
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
            // OR keeps a pending full rebind: flags of 2 become 3, not 1.
            mDirtyFlags |= 1;
        }
        // Observers of property id 1 are told of the change before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Once zeroed, hasPendingBindings reports false until the next setEvent or
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static LoadingMessageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingMessageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LoadingMessageDialogBinding>inflate(inflater, R.layout.loading_message_dialog, root, attachToRoot, bindingComponent);
    }

    public static LoadingMessageDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingMessageDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root's layout parameters are not resolved against any container,
        // and the view is returned unattached.
        return bind(inflater.inflate(R.layout.loading_message_dialog, null, false), bindingComponent);
    }

    public static LoadingMessageDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingMessageDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast when handed a view that was not inflated from loading_message_dialog, or one
        // whose tag has since been replaced.
        if (!"layout/loading_message_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadingMessageDialogBinding(bindingComponent, view);
    }
}
