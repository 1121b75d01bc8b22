/*
 * Wraps the inflated settings screen: it finds its views once and routes one shared click listener
 * to every tappable row and to the exit button. The constructor maps the views through the static
 * tables, and invalidateAll then marks everything dirty and schedules a pass. executeBindings
 * later applies the listener and forwards the pass into the included top bar binding. setEvent and
 * changes reported by the top bar only set dirty bits under the instance lock, so views are
 * updated only inside executeBindings. The static inflate and bind helpers are how instances get
 * created.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotia.client.R;

/**
 * Binding for R.layout.activity_setting. The event goes to the setting rows and the log-out
 * button.
 */
public class ActivitySettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: the root at 0, the five tagged clickable views at 1 to 5, the included top
        // bar at 6, and the text views found by id at 7 to 9. setIncludes records that the include
        // lives inside the view at slot 0 and that its binding is stored at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{6}, new int[]{R.layout.tob_bar_layout});
        // mapBindings finds the views in this table by their resource id rather than by a layout
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_we_chat, 7);
        sViewsWithIds.put(R.id.tv_cache, 8);
        sViewsWithIds.put(R.id.tv_version_name, 9);
    }

    public final AppCompatButton btExit;
    public final LinearLayout llAbout;
    public final LinearLayout llClearCache;
    public final LinearLayout llUpdatePwd;
    public final LinearLayout llUserAgreement;
    private final LinearLayout mboundView0;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvCache;
    public final TextView tvVersionName;
    public final TextView tvWeChat;
    private View.OnClickListener mEvent;
    /**
     * Dirty bits: 1 the top bar changed, 2 a new event, 4 a full rebind. -1 keeps the binding
     * pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed field slot, which onFieldChange sees as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btExit = (AppCompatButton) bindings[5];
        // Each view found by its layout tag has that tag cleared after mapping, which frees the
        // tag for other use; the text views at slots 7 to 9 were found by id, so their tags are
        // left as they are.
        this.btExit.setTag(null);
        this.llAbout = (LinearLayout) bindings[4];
        this.llAbout.setTag(null);
        this.llClearCache = (LinearLayout) bindings[2];
        this.llClearCache.setTag(null);
        this.llUpdatePwd = (LinearLayout) bindings[1];
        this.llUpdatePwd.setTag(null);
        this.llUserAgreement = (LinearLayout) bindings[3];
        this.llUserAgreement.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarLayout = (TobBarLayoutBinding) bindings[6];
        this.tvCache = (TextView) bindings[8];
        this.tvVersionName = (TextView) bindings[9];
        this.tvWeChat = (TextView) bindings[7];
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass wires the listener even if setEvent has not
        // been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of ORing replaces the initial -1 with the full-rebind bit alone; 4
            // still passes the mask of 6 in executeBindings.
            mDirtyFlags = 4L;
        }
        // The top bar is invalidated as well, so the next pass rebinds it along with this binding.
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
        // With no own bits set, pending work in the top bar still counts, because executeBindings
        // is what pushes that work through.
        return topBarLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // A value of another type throws ClassCastException here; unknown ids return
                // false, so the caller knows the variable does not belong to this layout.
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener event) {
        // The field is written before the dirty bit is set, so the pass that sees bit 2 after
        // taking the lock also sees the new listener.
        this.mEvent = event;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Tells the property-change listeners of this binding that property 1, the event, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (field id 0) from observed slot 0 is accepted; returning true
        // lets the base class schedule a rebind.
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
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a setEvent that arrives
            // mid-pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // The mask of 6 covers a new event (2) or a full rebind (4). Example: setEvent after the
        // first pass leaves flags at 2, and 2 & 6 = 2, so all five views get the listener. A top
        // bar change alone leaves 1, and 1 & 6 = 0, so only the top bar is refreshed. A null event
        // is passed on as it is.
        if ((dirtyFlags & 6L) != 0) {
            this.btExit.setOnClickListener(event);
            this.llAbout.setOnClickListener(event);
            this.llClearCache.setOnClickListener(event);
            this.llUpdatePwd.setOnClickListener(event);
            this.llUserAgreement.setOnClickListener(event);
        }
        // This runs on every pass, whatever bits were set, so the included bar stays current.
        topBarLayout.executePendingBindings();
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the parent and returns the binding created for
        // it.
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout detached from any parent, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout marks its root with this tag. A root from another layout, or one with no tag,
        // fails here before any view is cast.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
