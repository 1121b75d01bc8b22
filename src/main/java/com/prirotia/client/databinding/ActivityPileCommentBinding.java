/*
 * Binds the pile comment screen layout. It finds the layout's views and the included top-bar
 * binding, holds one click listener, and attaches that listener to the commit button, the content
 * field, the hide layout and the root. Setting the listener or invalidating sets bits in a
 * dirty-flag mask and requests a rebind. executeBindings later reads and clears that mask under
 * the lock, applies the listener when its bits are set, and then flushes the top bar's own pending
 * bindings. Every static inflate or bind factory ends in the constructor, but only when the root
 * view carries the expected layout tag.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.widget.ratingstar.RatingStarView;

public class ActivityPileCommentBinding extends ViewDataBinding {
    /**
     * Eleven binding slots; slot 0, the root, holds one include, the top-bar layout, whose binding
     * lands in slot 4.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    /**
     * Views that have ids but no binding expressions are mapped to slots 5 through 10, after the
     * tagged views and the include in slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{4}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds.put(R.id.rb_score, 5);
        sViewsWithIds.put(R.id.rb_price_score, 6);
        sViewsWithIds.put(R.id.rb_environment_score, 7);
        sViewsWithIds.put(R.id.rb_service_score, 8);
        sViewsWithIds.put(R.id.rv_list, 9);
        sViewsWithIds.put(R.id.tv_input_number, 10);
    }

    public final AppCompatButton btCommit;
    public final EditText etContent;
    private View.OnClickListener mEvent;
    /**
     * Bit mask of pending work: 1 means the top bar changed, 2 means the listener changed, and 4
     * means a full invalidation. Starting at -1 marks everything dirty until invalidateAll assigns
     * it.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout llHideLayout;
    public final RatingStarView rbEnvironmentScore;
    public final RatingStarView rbPriceScore;
    public final RatingStarView rbScore;
    public final RatingStarView rbServiceScore;
    public final LinearLayout rootView;
    public final RecyclerView rvList;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvInputNumber;

    public ActivityPileCommentBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed local field, id 0, which is the included top
        // bar routed through onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btCommit = (AppCompatButton) bindings[3];
        // Clears the binding tag that mapBindings read to locate this view, freeing the view's
        // tag; the same is done for each view that receives the listener.
        this.btCommit.setTag(null);
        this.etContent = (EditText) bindings[2];
        this.etContent.setTag(null);
        this.llHideLayout = (LinearLayout) bindings[1];
        this.llHideLayout.setTag(null);
        this.rbEnvironmentScore = (RatingStarView) bindings[7];
        this.rbPriceScore = (RatingStarView) bindings[6];
        this.rbScore = (RatingStarView) bindings[5];
        this.rbServiceScore = (RatingStarView) bindings[8];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.rvList = (RecyclerView) bindings[9];
        this.topBarLayout = (TobBarLayoutBinding) bindings[4];
        this.tvInputNumber = (TextView) bindings[10];
        // setRootTag follows the field assignments so the root view maps back to this binding;
        // invalidateAll then schedules the first pass, which applies the listener, still null at
        // that point.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of OR-ing drops the narrower bits, because the full-invalidation
            // bit already makes executeBindings reapply the listener.
            this.mDirtyFlags = 4;
        }
        // The included binding is invalidated too, so its next executePendingBindings call redraws
        // it as well.
        this.topBarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding has no work of its own, pending state still depends on the top bar.
        return this.topBarLayout.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 1 is the listener; any other id returns false so the caller knows this
            // layout has no such variable.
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
            this.mDirtyFlags |= 2;
        }
        // Notifies observers of variable 1 before queuing the rebind that applies the new
        // listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return this.mEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the top-bar binding registered in the constructor.
                return onChangeTopBarLayout((TobBarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopBarLayout(TobBarLayoutBinding TopBarLayout, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the top bar sets bit 1; returning true tells the base class a
            // rebind is needed, and false ignores the change.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing the mask in one locked step means a change arriving during the
            // pass sets fresh bits and gets its own rebind instead of being lost.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener event = this.mEvent;
        // Mask 6 covers listener bit 2 and invalidation bit 4, so a top-bar-only change skips
        // this: flags 1 give 1 & 6 = 0. After setEvent, flags 2 give 2 & 6 = 2 and all four views
        // get the listener; a null listener clears their click handlers.
        if ((dirtyFlags & 6) != 0) {
            this.btCommit.setOnClickListener(event);
            this.etContent.setOnClickListener(event);
            this.llHideLayout.setOnClickListener(event);
            this.rootView.setOnClickListener(event);
        }
        // The included binding is flushed on every pass, whichever bits were set.
        this.topBarLayout.executePendingBindings();
    }

    public static ActivityPileCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPileCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the view to root when attachToRoot is
        // true and returns the binding for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.activity_pile_comment, root, attachToRoot, bindingComponent);
    }

    public static ActivityPileCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPileCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and left unattached, then goes through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.activity_pile_comment, null, false), bindingComponent);
    }

    public static ActivityPileCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPileCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; any other tag, or none, raises a
        // RuntimeException that includes the tag found.
        if ("layout/activity_pile_comment_0".equals(view.getTag())) {
            return new ActivityPileCommentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
