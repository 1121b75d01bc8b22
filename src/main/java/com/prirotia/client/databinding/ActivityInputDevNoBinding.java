/*
 * Binds the activity_input_dev_no layout: it maps a save button, an input field, a clickable row
 * and the included top bar into fields, and gives one click listener to the button and the row.
 * setEvent records the listener and sets bit 0x2, a top bar change sets bit 0x1, and invalidateAll
 * resets the mask to 0x4. All of this is done under the object's lock. executeBindings consumes
 * the mask, sets the listener again only for bits 0x2 or 0x4, and then always runs the top bar's
 * pending bindings. Instances are built through inflate or through bind, which checks the root
 * tag.
 */
package com.prirotia.client.databinding;

public class ActivityInputDevNoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, tagged views at 1 and 2, the top bar include at 3, and the
        // id-only views at 4 and 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"tob_bar_layout"},
            new int[] {3},
            new int[] {com.prirotia.client.R.layout.tob_bar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prirotia.client.R.id.et_dev_no, 4);
        sViewsWithIds.put(com.prirotia.client.R.id.tv_on_light, 5);
    }
    // views
    public final android.support.v7.widget.AppCompatButton btSave;
    public final android.widget.EditText etDevNo;
    public final android.widget.LinearLayout llOnLight;
    private final android.widget.RelativeLayout mboundView0;
    public final com.prirotia.client.databinding.TobBarLayoutBinding topBarLayout;
    public final android.widget.TextView tvOnLight;
    // variables
    private android.view.View.OnClickListener mEvent;

    public ActivityInputDevNoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable field slot is reserved for the top bar, which arrives in onFieldChange as
        // local id 0.
        super(bindingComponent, root, 1);
        // Each cast below depends on the view type at that index; for example, slot 2 must hold an
        // AppCompatButton.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btSave = (android.support.v7.widget.AppCompatButton) bindings[2];
        this.btSave.setTag(null);
        // etDevNo and tvOnLight are found by id only, so their tags are not cleared the way the
        // tagged views' tags are.
        this.etDevNo = (android.widget.EditText) bindings[4];
        this.llOnLight = (android.widget.LinearLayout) bindings[1];
        this.llOnLight.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarLayout = (com.prirotia.client.databinding.TobBarLayoutBinding) bindings[3];
        this.tvOnLight = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Sets the mask to 0x4, which drops the all-ones starting value and makes sure the first
        // pass sets the listener on btSave and llOnLight.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, so bits set earlier are merged into this full invalidation.
                mDirtyFlags = 0x4L;
        }
        topBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero local mask is enough; the top bar is asked only when this mask is 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                // Unchecked cast: a wrong-typed variable for id 1 throws rather than returning
                // false.
                setEvent((android.view.View.OnClickListener) variable);
                break;
            default:
                // Any id other than 1 is left to other bindings by returning false.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(android.view.View.OnClickListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Example: a clean mask becomes 0x2, and 0x2 & 0x6 = 2, so the next pass gives the new
            // listener, or null, to both views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBarLayout((com.prirotia.client.databinding.TobBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarLayout(com.prirotia.client.databinding.TobBarLayoutBinding TopBarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks only bit 0x1, which triggers a rebind pass but does not reset the
                        // listeners.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share one lock, so no bit set by setEvent is lost between
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener event = mEvent;

        // Bit 0x2 comes from setEvent and 0x4 from invalidateAll; either one sets the listener
        // again on both views.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btSave.setOnClickListener(event);
            this.llOnLight.setOnClickListener(event);
        }
        // Always delegated, so the top bar's own changes are applied even when this mask held only
        // 0x1.
        topBarLayout.executePendingBindings();
    }

    public static ActivityInputDevNoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInputDevNoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityInputDevNoBinding>inflate(inflater, com.prirotia.client.R.layout.activity_input_dev_no, root, attachToRoot, bindingComponent);
    }
    public static ActivityInputDevNoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInputDevNoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Detached inflation with a null parent, after which bind checks the tag.
        return bind(inflater.inflate(com.prirotia.client.R.layout.activity_input_dev_no, null, false), bindingComponent);
    }
    public static ActivityInputDevNoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInputDevNoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_input_dev_no_0" is accepted; otherwise a
        // RuntimeException shows the tag it found.
        if (!"layout/activity_input_dev_no_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInputDevNoBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarLayout
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
