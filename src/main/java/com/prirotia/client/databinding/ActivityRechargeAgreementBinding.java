/*
 * Binds activity_recharge_agreement: a LinearLayout root holding an included top bar and a WebView
 * found by id. No variables are declared, so each pass only clears local flags and then runs the
 * top bar's own pending bindings. invalidateAll and hasPendingBindings likewise cover both this
 * binding and topBarLayout. A change on local field 0 with fieldId 0 sets bit 1 and returns true,
 * so the base class queues a rebind. Loading content into wbView is left to whoever holds the
 * binding.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.prirotia.client.R;

/**
 * Binding for R.layout.activity_recharge_agreement: the top bar over the web view of the agreement.
 */
public class ActivityRechargeAgreementBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 3 covers index 0 for the root, 1 for the tob_bar_layout include placed under view
        // 0, and 2 for wb_view. mapBindings is passed the same count, so adding a view means
        // raising both.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{1}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wb_view, 2);
    }

    private final LinearLayout mboundView0;
    public final TobBarLayoutBinding topBarLayout;
    public final WebView wbView;
    /**
     * Dirty bits: 1 the top bar changed, 2 a full rebind. -1 keeps the binding pending until the
     * first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityRechargeAgreementBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, numbered 0, which is the only field onFieldChange accepts.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarLayout = (TobBarLayoutBinding) bindings[1];
        // wbView is found by id rather than by a binding tag, so its tag is left alone.
        this.wbView = (WebView) bindings[2];
        setRootTag(root);
        // Sets bit 2 and invalidates the top bar, so a first pass is queued for both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Without this call the nested binding would keep its own clean flags and never run its
        // first pass.
        topBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either this binding or the top bar still has work.
        return topBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a notification with localFieldId 0 and fieldId 0 turns flags 0 into 1 and
        // returns true; localFieldId 0 with fieldId 3 returns false and leaves them at 0.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The snapshot is not needed because nothing local is bound; clearing the flags under
            // the lock is what makes hasPendingBindings report false.
            mDirtyFlags = 0;
        }
        // Lets the top bar apply its changes in this same pass rather than on a separate frame.
        topBarLayout.executePendingBindings();
    }

    public static ActivityRechargeAgreementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeAgreementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityRechargeAgreementBinding>inflate(inflater, R.layout.activity_recharge_agreement, root, attachToRoot, bindingComponent);
    }

    public static ActivityRechargeAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeAgreementBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then reuses bind, so the tag check applies here
        // too.
        return bind(inflater.inflate(R.layout.activity_recharge_agreement, null, false), bindingComponent);
    }

    public static ActivityRechargeAgreementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeAgreementBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view but the untouched root of this layout throws, including one already bound,
        // since the constructor clears the tag.
        if (!"layout/activity_recharge_agreement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeAgreementBinding(bindingComponent, view);
    }
}
