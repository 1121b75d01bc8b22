/*
 * Holds the views of the scan layout and gives one click listener to the scan image and the help
 * row. The top bar is found by its id and only exposed. setEvent stores the listener, sets bit 1
 * and schedules a rebind. executeBindings copies and clears the flags under the lock and, if bit 1
 * or 2 is set, gives the same listener to both clickable views. Build instances through inflate or
 * bind so the tag check and the mapping hold.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirotia.client.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binding for R.layout.scan_layout, the charge tab. The event goes to the scan button and the
 * help row.
 */
public class ScanLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id rather than by binding tag: the top bar's id goes to slot 3.
        sViewsWithIds.put(R.id.top_bar, 3);
    }

    public final ImageView ivScan;
    public final LinearLayout llHelp;
    private final LinearLayout mboundView0;
    public final QMUITopBar topBar;
    private View.OnClickListener mEvent;
    /**
     * Dirty bits: 1 a new event, 2 a full rebind. -1 keeps the binding pending until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ScanLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: 0 root, 1 scan image and 2 help row from their binding tags, and 3
        // the top bar by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivScan = (ImageView) bindings[1];
        this.ivScan.setTag(null);
        this.llHelp = (LinearLayout) bindings[2];
        this.llHelp.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // No tag is cleared here, because the top bar was found by id and carries no binding tag.
        this.topBar = (QMUITopBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 absorbs any pending bit 1, since both bits lead to the same rebind.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // A value that is not a listener throws ClassCastException at the cast, and a null
                // value clears the listener on the next pass.
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener event) {
        this.mEvent = event;
        synchronized (this) {
            // ORing in 1 keeps a pending full rebind; for example 2 becomes 3.
            mDirtyFlags |= 1L;
        }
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
            // The copy is taken under the lock, so a setEvent arriving during this pass sets new
            // bits for another pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // Any of 1, 2 or 3 rebinds both views, and 0 leaves their listeners unchanged.
        if ((dirtyFlags & 3L) != 0) {
            this.ivScan.setOnClickListener(event);
            this.llHelp.setOnClickListener(event);
        }
    }

    public static ScanLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScanLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent is used for layout params, and attachToRoot decides whether the view is added
        // to it.
        return DataBindingUtil.<ScanLayoutBinding>inflate(inflater, R.layout.scan_layout, root, attachToRoot, bindingComponent);
    }

    public static ScanLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ScanLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent, the root's layout_ attributes are not applied.
        return bind(inflater.inflate(R.layout.scan_layout, null, false), bindingComponent);
    }

    public static ScanLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ScanLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag check guards the slot casts in the constructor; a wrong layout throws.
        if (!"layout/scan_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScanLayoutBinding(bindingComponent, view);
    }
}
