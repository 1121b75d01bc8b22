/*
 * Binds the pile detail layout: a toolbar with tabs, a swipe-refresh list, three image buttons and
 * a navigation bar. One shared click listener is applied to the buttons and the navigation layout.
 * With no includes and no observed fields, its only inputs are setEvent and invalidateAll, and
 * each sets a dirty bit and requests a rebind. executeBindings takes and clears those bits under
 * the lock, and reapplies the listener when either bit is set.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.prirotia.client.R;

public class ActivityPileDetailBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings finds only views in this layout's own hierarchy.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Views known only by id fill slots 5 to 8, after the root (0), the three buttons (1 to 3) and
     * the navigation layout (4).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toor_bar, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.swr_layout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    private View.OnClickListener mEvent;
    /**
     * Bit 1 marks a listener change and 2 a full invalidation; -1 leaves everything dirty until
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    public final ImageButton ibCollect;
    public final ImageButton ibFinish;
    public final ImageButton ibShare;
    private final RelativeLayout mboundView0;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlNavigation;
    public final SwipeRefreshLayout swrLayout;
    public final TabLayout tabLayout;
    public final Toolbar toorBar;

    public ActivityPileDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ibCollect = (ImageButton) bindings[3];
        this.ibCollect.setTag(null);
        this.ibFinish = (ImageButton) bindings[1];
        this.ibFinish.setTag(null);
        this.ibShare = (ImageButton) bindings[2];
        this.ibShare.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[8];
        this.rlNavigation = (RelativeLayout) bindings[4];
        this.rlNavigation.setTag(null);
        this.swrLayout = (SwipeRefreshLayout) bindings[7];
        this.tabLayout = (TabLayout) bindings[6];
        this.toorBar = (Toolbar) bindings[5];
        setRootTag(root);
        // The first pass assigns the current listener, which stays null until setEvent is called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending listener bit, since a full pass already reapplies
            // the listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // Without an included binding there is nothing else to consult.
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Variable id 1 maps to setEvent; other ids return false.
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
            // Sets the listener bit, then notifies observers of variable 1 and queues the pass
            // that applies the listener.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return this.mEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change can request a rebind.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and zeroing the mask together means a later setEvent starts a fresh pass
            // instead of merging into flags this pass has already read.
            this.mDirtyFlags = 0;
        }
        View.OnClickListener event = this.mEvent;
        // Mask 3 covers both bits: after construction flags 2 give 2 & 3 = 2, and after setEvent
        // flags 1 give 1 & 3 = 1, so either change reapplies the listener to all four views; with
        // flags 0 nothing is touched.
        if ((dirtyFlags & 3) != 0) {
            this.ibCollect.setOnClickListener(event);
            this.ibFinish.setOnClickListener(event);
            this.ibShare.setOnClickListener(event);
            this.rlNavigation.setOnClickListener(event);
        }
    }

    public static ActivityPileDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPileDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_pile_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityPileDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPileDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_pile_detail, null, false), bindingComponent);
    }

    public static ActivityPileDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPileDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag makes bind throw a RuntimeException that includes the
        // tag found.
        if ("layout/activity_pile_detail_0".equals(view.getTag())) {
            return new ActivityPileDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
