/*
 * Binds the comment list screen's views through the Android data binding library: an included top
 * bar, a state frame layout, a refresh layout and a recycler view, all exposed as typed fields
 * with no values bound to them. Its dirty flags track only invalidation and top bar changes.
 * executeBindings clears them and passes the work on to the top bar. The event variable is
 * accepted but not kept, so getEvent returns null.
 */
package com.prirotia.client.databinding;

import am.widget.stateframelayout.StateFrameLayout;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.prirotia.client.R;

public class ActivityCommentListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a top bar change and bit 4 an invalidation. No bit reacts to the event, and -1
     * makes the first pass run.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final StateFrameLayout stateFrameLayout;
    public final TobBarLayoutBinding topBarLayout;

    static {
        // Five slots: the root at 0 includes the top bar into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{1}, new int[]{R.layout.tob_bar_layout});
        // The state layout, refresh layout and recycler view have ids only and take slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_frame_layout, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public ActivityCommentListBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observed local field, the top bar at index 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding marker once it has been captured in its field.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.stateFrameLayout = (StateFrameLayout) bindings[2];
        this.topBarLayout = (TobBarLayoutBinding) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCommentListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommentListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's root tag, or with none, makes binding throw.
        if (!"layout/activity_comment_list_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityCommentListBinding(bindingComponent, view);
    }

    public static ActivityCommentListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_comment_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityCommentListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with no parent gives a detached root, which is then checked by tag in bind.
        return bind(inflater.inflate(R.layout.activity_comment_list, null, false), bindingComponent);
    }

    public View.OnClickListener getEvent() {
        // Returns null whatever was passed to setEvent or setVariable.
        return null;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits. Any non-zero value is enough here, since executeBindings
            // checks no bit.
            this.mDirtyFlags = 4L;
        }
        this.topBarLayout.invalidateAll();
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            default:
                return changed;
            case 0:
                // Only local field 0, the top bar, is routed on; other ids report no change.
                changed = onChangeTopBarLayout((TobBarLayoutBinding) object, fieldId);
        }
        return changed;
    }

    private boolean onChangeTopBarLayout(TobBarLayoutBinding topBarLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Field id 0 of the top bar sets bit 1, which only makes hasPendingBindings
                    // true until the next pass.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clears all bits under the lock. No view of this layout depends on them.
            this.mDirtyFlags = 0L;
        }
        // The top bar's pending bindings run on each pass.
        this.topBarLayout.executePendingBindings();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding has no flags set, so pending top bar work still counts.
        return this.topBarLayout.hasPendingBindings();
    }

    // The layout declares the event variable but binds nothing to it.
    public void setEvent(View.OnClickListener onClickListener) {
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
            case 1:
                // Id 1 reports success without reading or storing the value; any other id returns
                // false.
                return true;
        }
    }
}
