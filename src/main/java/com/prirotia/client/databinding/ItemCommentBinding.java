/*
 * Binds the item_comment layout. It holds a user image, a user row, several text views and a
 * comment text view, and only the comment text view takes part in binding, as the target of a
 * click listener. setEvent stores the listener, marks dirty bit 1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock and attaches the listener to the
 * comment text. The other views are exposed as fields for callers to fill directly. Creation goes
 * through the inflate and bind methods, which enforce the item_comment root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.prirotia.client.R;

public class ItemCommentBinding extends ViewDataBinding {

    public final SimpleDraweeView ivUserImage;
    public final RelativeLayout rlUser;
    public final TextView tvCarOwnerName;
    public final TextView tvComment;
    public final TextView tvSendContent;
    public final TextView tvSenderName;
    public final TextView tvTime;
    public final TextView tvToContent;
    private final LinearLayout mboundView0;
    private View.OnClickListener mEvent;
    /**
     * Bit 1 tracks the listener and bit 2 a full refresh. -1L marks everything dirty until the
     * constructor's invalidateAll sets 2.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven views are found by id into slots 2 to 8. Slots 0 and 1, the root and the comment
        // text, are found through binding tags.
        sViewsWithIds.put(R.id.iv_user_image, 2);
        sViewsWithIds.put(R.id.rl_user, 3);
        sViewsWithIds.put(R.id.tv_sender_name, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_send_content, 6);
        sViewsWithIds.put(R.id.tv_car_owner_name, 7);
        sViewsWithIds.put(R.id.tv_to_content, 8);
    }

    public ItemCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots in total: two tagged views plus the seven ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivUserImage = (SimpleDraweeView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlUser = (RelativeLayout) bindings[3];
        this.tvCarOwnerName = (TextView) bindings[7];
        this.tvComment = (TextView) bindings[1];
        this.tvComment.setTag(null);
        this.tvSendContent = (TextView) bindings[6];
        this.tvSenderName = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[5];
        this.tvToContent = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A full refresh replaces any earlier bits with 2, which still satisfies the mask of 3
            // below.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setEvent or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only id 1 is accepted, and the value must be a View.OnClickListener or the cast throws.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setEvent((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(View.OnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Notifies registered property callbacks of property 1 so they can react before the rebind
        // happens.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot-and-clear under the lock means a listener set during this pass leaves bit 1
            // set and is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // For example, flags 3 after invalidateAll plus setEvent give 3 & 3 = 3, and the comment
        // text gets the current listener, which may be null.
        if ((dirtyFlags & 3) != 0) {
            this.tvComment.setOnClickListener(event);
        }
    }

    public static ItemCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCommentBinding>inflate(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
    }

    public static ItemCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the same tag check as the public bind.
        return bind(inflater.inflate(R.layout.item_comment, null, false), bindingComponent);
    }

    public static ItemCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here with RuntimeException.
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }
}
