/*
 * Binds the coupon screen's views through the Android data binding library: an included top bar, a
 * tab segment and a view pager, exposed as typed fields with no values bound to them. Dirty flags
 * record only invalidation and top bar changes. executeBindings clears them and then flushes the
 * top bar. The event variable is accepted and dropped, so getEvent returns null.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.prirotia.client.R;

public class ActivityCouponBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 records a top bar change and bit 4 an invalidation. Starting at -1 leaves bindings
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final QMUITabSegment tabLayout;
    public final TobBarLayoutBinding topBarLayout;
    public final ViewPager viewpager;

    static {
        // Four slots: the root at 0 includes the top bar into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{1}, new int[]{R.layout.tob_bar_layout});
        // The tab segment and view pager have ids only and take slots 2 and 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public ActivityCouponBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the top bar, local field 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's binding marker is cleared after it is stored.
        this.mboundView0.setTag(null);
        this.tabLayout = (QMUITabSegment) bindings[2];
        this.topBarLayout = (TobBarLayoutBinding) bindings[1];
        this.viewpager = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityCouponBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Binding throws unless the view carries this layout's root tag; a null tag fails too.
        if (!"layout/activity_coupon_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityCouponBinding(bindingComponent, view);
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_coupon, root, attachToRoot, bindingComponent);
    }

    public static ActivityCouponBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_coupon, null, false), bindingComponent);
    }

    public View.OnClickListener getEvent() {
        // Always null, because setEvent keeps nothing.
        return null;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier bits, then invalidates the top bar and requests a rebind.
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
                // Changes on any local field other than 0 (the top bar) are ignored.
                changed = onChangeTopBarLayout((TobBarLayoutBinding) object, fieldId);
        }
        return changed;
    }

    private boolean onChangeTopBarLayout(TobBarLayoutBinding topBarLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 of the top bar marks bit 1; other field ids return false.
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit under the lock. This layout has no views whose bindings depend on
            // them.
            this.mDirtyFlags = 0L;
        }
        // Flushes the top bar on every pass.
        this.topBarLayout.executePendingBindings();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Asked only once this binding's flags are clear, so pending top bar work is reported as
        // well.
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
                // Variable id 1 succeeds without storing the value; any other id returns false.
                return true;
        }
    }
}
