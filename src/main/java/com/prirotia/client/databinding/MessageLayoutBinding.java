/*
 * Holds the views of the message layout and gives one click listener to its three rows. A caller
 * sets the listener through setEvent or setVariable. That marks dirty bit 1 and schedules a
 * rebind. The framework later runs executeBindings, which takes and clears the flags under the
 * lock and, when bit 1 or 2 is set, gives the same listener to all three rows. The constructor
 * maps the inflated tree and calls invalidateAll, so the first pass runs even before any event is
 * set. The static inflate and bind methods create instances, and bind first checks the root tag.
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

import com.prirotia.client.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binding for R.layout.message_layout, the message tab. The event goes to the rows of the
 * system messages, the received comments and the feedback replies.
 */
public class MessageLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 4);
    }

    public final LinearLayout llComment;
    public final LinearLayout llFeedBack;
    public final LinearLayout llSystemMessage;
    private final LinearLayout mboundView0;
    public final QMUITopBar topBar;
    private View.OnClickListener mEvent;
    /**
     * Dirty bits: 1 a new event, 2 a full rebind. -1 keeps the binding pending until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public MessageLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree and fills five slots: 0 is the root, 1 to 3 are the rows found by their
        // binding tags, and 4 is the top bar found by its id through sViewsWithIds. The casts
        // below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llComment = (LinearLayout) bindings[2];
        this.llComment.setTag(null);
        this.llFeedBack = (LinearLayout) bindings[3];
        this.llFeedBack.setTag(null);
        this.llSystemMessage = (LinearLayout) bindings[1];
        this.llSystemMessage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBar = (QMUITopBar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending bit 1 is replaced. Nothing is lost,
            // because bit 2 alone still passes the mask of 3 in executeBindings.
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
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener event) {
        this.mEvent = event;
        synchronized (this) {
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
            // The flags are copied and cleared under the lock. A setEvent on another thread during
            // the pass then sets fresh bits and forces another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // The mask 3 accepts bit 1, bit 2 or both, and 0 skips. Trace: the constructor leaves 2,
        // setEvent makes it 3, and this pass sees 3, sets the listener on every row and leaves the
        // flags at 0.
        if ((dirtyFlags & 3L) != 0) {
            this.llComment.setOnClickListener(event);
            this.llFeedBack.setOnClickListener(event);
            this.llSystemMessage.setOnClickListener(event);
        }
    }

    public static MessageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MessageLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MessageLayoutBinding>inflate(inflater, R.layout.message_layout, root, attachToRoot, bindingComponent);
    }

    public static MessageLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MessageLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the layout_ attributes of the root are not turned into layout params;
        // the view is then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.message_layout, null, false), bindingComponent);
    }

    public static MessageLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MessageLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag names the layout the view came from, so a view from any other layout throws
        // here. A null view fails with NullPointerException at getTag.
        if (!"layout/message_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageLayoutBinding(bindingComponent, view);
    }
}
