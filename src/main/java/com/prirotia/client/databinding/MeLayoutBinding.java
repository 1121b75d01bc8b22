/*
 * Wraps an inflated me_layout tree and gives one shared click listener to its eight rows. The
 * constructor maps 13 views, clears binding tags on the root and the rows, and queues a first
 * pass. setEvent, reached directly or through setVariable id 1, stores the listener and sets dirty
 * bit 1, and invalidateAll sets bit 2. The queued executeBindings snapshots and zeroes the flags
 * under the lock. When bit 1 or 2 was set, it assigns the current listener to every row, leaving
 * the top bar, avatar and labels for callers to fill.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.prirotia.client.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binding for R.layout.me_layout, the me tab. The event goes to the profile header and every row.
 */
public class MeLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 9);
        sViewsWithIds.put(R.id.iv_user_image, 10);
        sViewsWithIds.put(R.id.tv_user_name, 11);
        // Slots 9 to 12 are the views reached by id; executeBindings gives none of them a
        // listener.
        sViewsWithIds.put(R.id.tv_label, 12);
    }

    public final SimpleDraweeView ivUserImage;
    public final LinearLayout llBill;
    public final LinearLayout llCoupon;
    public final LinearLayout llFeedBack;
    public final LinearLayout llHelp;
    public final LinearLayout llRechargeRecord;
    public final LinearLayout llSetting;
    public final LinearLayout llUserInfo;
    public final LinearLayout llWallet;
    private final LinearLayout mboundView0;
    public final QMUITopBar topBar;
    public final TextView tvLabel;
    public final TextView tvUserName;
    private View.OnClickListener mEvent;
    /**
     * Dirty bits: 1 a new event, 2 a full rebind. -1 keeps the binding pending until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public MeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 13 slots: 0 the root, 1 to 8 the rows reached by binding tag, and 9 to 12 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivUserImage = (SimpleDraweeView) bindings[10];
        this.llBill = (LinearLayout) bindings[4];
        // Each tagged row has its tag cleared once mapped; the id-found views in slots 9 to 12
        // keep theirs.
        this.llBill.setTag(null);
        this.llCoupon = (LinearLayout) bindings[5];
        this.llCoupon.setTag(null);
        this.llFeedBack = (LinearLayout) bindings[7];
        this.llFeedBack.setTag(null);
        this.llHelp = (LinearLayout) bindings[6];
        this.llHelp.setTag(null);
        this.llRechargeRecord = (LinearLayout) bindings[3];
        this.llRechargeRecord.setTag(null);
        this.llSetting = (LinearLayout) bindings[8];
        this.llSetting.setTag(null);
        this.llUserInfo = (LinearLayout) bindings[1];
        this.llUserInfo.setTag(null);
        this.llWallet = (LinearLayout) bindings[2];
        this.llWallet.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Top bar, avatar and both labels are public for direct use; no binding pass writes them.
        this.topBar = (QMUITopBar) bindings[9];
        this.tvLabel = (TextView) bindings[12];
        this.tvUserName = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone, replacing any earlier bits; a rebind at this point covers
            // everything anyway.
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
                // A value that is not an OnClickListener throws ClassCastException; unknown ids
                // return false.
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener event) {
        this.mEvent = event;
        synchronized (this) {
            // OR keeps a pending full rebind: flags of 2 become 3, and both bits still pass the
            // mask in executeBindings.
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
            mDirtyFlags = 0;
        }
        // Read outside the lock, so a setEvent during the pass may be applied now and again on the
        // pass its bit triggers.
        View.OnClickListener event = mEvent;
        // Worked cases: flags 1 after setEvent give 1 & 3 = 1, flags 2 after invalidateAll give 2,
        // and flags 0 skip the block so the rows keep their listeners.
        if ((dirtyFlags & 3L) != 0) {
            // All eight rows share one listener, so it must branch on the View it receives to know
            // which row was tapped. A null event clears every row's handler.
            this.llBill.setOnClickListener(event);
            this.llCoupon.setOnClickListener(event);
            this.llFeedBack.setOnClickListener(event);
            this.llHelp.setOnClickListener(event);
            this.llRechargeRecord.setOnClickListener(event);
            this.llSetting.setOnClickListener(event);
            this.llUserInfo.setOnClickListener(event);
            this.llWallet.setOnClickListener(event);
        }
    }

    public static MeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MeLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MeLayoutBinding>inflate(inflater, R.layout.me_layout, root, attachToRoot, bindingComponent);
    }

    public static MeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MeLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, then binds with the root tag check.
        return bind(inflater.inflate(R.layout.me_layout, null, false), bindingComponent);
    }

    public static MeLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MeLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for me_layout; other views, or a null tag, throw with the tag
        // in the message.
        if (!"layout/me_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeLayoutBinding(bindingComponent, view);
    }
}
