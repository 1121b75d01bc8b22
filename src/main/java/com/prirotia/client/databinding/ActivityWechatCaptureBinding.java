/*
 * Maps the capture screen's views: a preview surface, a scanner overlay, a top bar, torch controls
 * and a manual entry button. It attaches one click listener to the torch row and the button. With
 * no included layouts and no observed fields, the only state is mEvent and mDirtyFlags. setEvent
 * stores the listener and sets bit 1, and executeBindings takes and clears the bits and reattaches
 * the listener when bit 1 or 2 is set.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.client.android.AutoScannerView;
import com.prirotia.client.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Binding for R.layout.activity_wechat_capture, the QR scanner. The event goes to the torch
 * switch and the manual entry button.
 */
public class ActivityWechatCaptureBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views found by id fill slots 3 to 7. Slots 0 to 2 hold the root, the torch row and
        // the input button, which carry binding tags.
        sViewsWithIds.put(R.id.preview_view, 3);
        sViewsWithIds.put(R.id.autoscanner_view, 4);
        sViewsWithIds.put(R.id.top_bar, 5);
        sViewsWithIds.put(R.id.iv_turn_light, 6);
        sViewsWithIds.put(R.id.tv_light_state, 7);
    }

    public final AutoScannerView autoscannerView;
    public final Button btInput;
    public final ImageView ivTurnLight;
    public final LinearLayout llTurnLight;
    private final FrameLayout mboundView0;
    public final SurfaceView previewView;
    public final QMUITopBar topBar;
    public final TextView tvLightState;
    private View.OnClickListener mEvent;
    /**
     * Dirty bits: 1 a new event, 2 a full rebind. -1 keeps the binding pending until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityWechatCaptureBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so onFieldChange has nothing to handle and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.autoscannerView = (AutoScannerView) bindings[4];
        this.btInput = (Button) bindings[2];
        this.btInput.setTag(null);
        this.ivTurnLight = (ImageView) bindings[6];
        this.llTurnLight = (LinearLayout) bindings[1];
        // The listener goes on llTurnLight; ivTurnLight and tvLightState get no listener from this
        // binding.
        this.llTurnLight.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewView = (SurfaceView) bindings[3];
        this.topBar = (QMUITopBar) bindings[5];
        this.tvLightState = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces a pending bit 1, since a full pass already reattaches the
            // listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, the own bits alone decide.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the event. Other ids return false, and a value of the wrong type throws
        // ClassCastException.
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
        // The pass is scheduled here. setEvent(null) also counts as a change, and the following
        // pass clears both views' listeners.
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
            // Reading and zeroing together under the lock lets a concurrent setEvent mark a new
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // Mask 3 covers bits 1 and 2. After the first pass, setting a listener leaves flags at 1,
        // and 1 & 3 = 1, so both views are rewired.
        if ((dirtyFlags & 3L) != 0) {
            this.btInput.setOnClickListener(event);
            this.llTurnLight.setOnClickListener(event);
        }
    }

    public static ActivityWechatCaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWechatCaptureBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityWechatCaptureBinding>inflate(inflater, R.layout.activity_wechat_capture, root, attachToRoot, bindingComponent);
    }

    public static ActivityWechatCaptureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWechatCaptureBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_wechat_capture, null, false), bindingComponent);
    }

    public static ActivityWechatCaptureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWechatCaptureBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws before any mapping happens.
        if (!"layout/activity_wechat_capture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWechatCaptureBinding(bindingComponent, view);
    }
}
