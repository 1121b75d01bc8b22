/*
 * Binds the item_pile_comment layout and exposes fifteen child views of a RelativeLayout root as
 * public fields, such as text views, image views, two RecyclerViews and a RatingStarView, for
 * callers to fill in directly. The static id map assigns each view id a slot in the array that
 * mapBindings returns, and the constructor casts each slot to its field. No view takes bound
 * values: executeBindings only consumes the dirty flags that invalidateAll sets. The inflate and
 * bind factories differ only in how the root view is obtained and which binding component is
 * passed.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.idlestar.ratingstar.RatingStarView;
import com.prirotia.client.R;

public class ItemPileCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 to 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is pending. invalidateAll sets it to 2 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivReply;
    @NonNull
    public final SimpleDraweeView ivUserImage;
    @NonNull
    public final ImageView ivZan;
    @NonNull
    public final LinearLayout llReply;
    @NonNull
    public final LinearLayout llReplyGroup;
    @NonNull
    public final LinearLayout llZan;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RatingStarView rbStar;
    @NonNull
    public final RelativeLayout rlUser;
    @NonNull
    public final RecyclerView rvCommentList;
    @NonNull
    public final RecyclerView rvImageList;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvMessageNumber;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvZanNumber;

    static {
        // Example: R.id.tv_content is put at slot 4, and the constructor reads bindings[4] as
        // tvContent. Renumbering a slot here needs the same change there, or the field gets the
        // wrong view or the cast throws ClassCastException.
        sViewsWithIds.put(R.id.iv_user_image, 1);
        sViewsWithIds.put(R.id.rl_user, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.rb_star, 5);
        sViewsWithIds.put(R.id.rv_image_list, 6);
        sViewsWithIds.put(R.id.ll_reply_group, 7);
        sViewsWithIds.put(R.id.rv_comment_list, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.ll_zan, 10);
        sViewsWithIds.put(R.id.iv_zan, 11);
        sViewsWithIds.put(R.id.tv_zan_number, 12);
        sViewsWithIds.put(R.id.ll_reply, 13);
        sViewsWithIds.put(R.id.iv_reply, 14);
        sViewsWithIds.put(R.id.tv_message_number, 15);
    }

    public ItemPileCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 is the array size: the root in slot 0 plus the fifteen mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.ivReply = (ImageView)bindings[14];
        this.ivUserImage = (SimpleDraweeView)bindings[1];
        this.ivZan = (ImageView)bindings[11];
        this.llReply = (LinearLayout)bindings[13];
        this.llReplyGroup = (LinearLayout)bindings[7];
        this.llZan = (LinearLayout)bindings[10];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Only the root's tag is reset here; the child views were located by their ids through
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        this.rbStar = (RatingStarView)bindings[5];
        this.rlUser = (RelativeLayout)bindings[2];
        this.rvCommentList = (RecyclerView)bindings[8];
        this.rvImageList = (RecyclerView)bindings[6];
        this.tvContent = (TextView)bindings[4];
        this.tvMessageNumber = (TextView)bindings[15];
        this.tvTime = (TextView)bindings[9];
        this.tvUserName = (TextView)bindings[3];
        this.tvZanNumber = (TextView)bindings[12];
        // Attaches this binding to the root so the same binding can be retrieved later from the
        // view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-invalidate bit; this layout has no variables that would need lower
            // bits.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is accepted without storing anything, and every other id returns false so the
        // caller knows the variable was not taken.
        switch(variableId) {
            case 1:
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setEvent(@Nullable View.OnClickListener event) {
    }

    @Nullable
    public View.OnClickListener getEvent() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with invalidateAll, so hasPendingBindings turns false once
        // a pass has run.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ItemPileCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPileCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_pile_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPileCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPileCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the root's layout tag is
        // still verified.
        return bind(inflater.inflate(R.layout.item_pile_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPileCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPileCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check rejects any view whose tag is not this layout's root tag, including a null
        // tag, by throwing a RuntimeException that names the tag it found.
        if (!"layout/item_pile_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemPileCommentBinding(bindingComponent, view);
        }
    }
}
