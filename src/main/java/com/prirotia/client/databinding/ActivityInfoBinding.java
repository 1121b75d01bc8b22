/*
 * Binds the activity_info layout to typed view fields and gives one shared click listener to eight
 * of its views. The constructor maps the inflated hierarchy into an array, keeps the included top
 * bar as a nested binding, and then invalidates so that the first executeBindings applies the
 * listener. setEvent and changes reported by the top bar set bits in a dirty mask, always under
 * the object's lock. executeBindings takes and clears that mask, sets the listeners again only
 * when the event bit or the full-invalidate bit is set, and always forwards to the top bar
 * binding. Instances come from the static inflate and bind methods, which end in the tag-checked
 * bind.
 */
package com.prirotia.client.databinding;

public class ActivityInfoBinding extends android.databinding.ViewDataBinding  {

    /**
     * Declares a single include at binding index 9 inside the root at index 0, sized to the 14
     * slots that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"tob_bar_layout"},
            new int[] {9},
            new int[] {com.prirotia.client.R.layout.tob_bar_layout});
        // Views found by resource id rather than by binding tag take slots 10 to 13, after the
        // tagged ones.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prirotia.client.R.id.tv_nick_name, 10);
        sViewsWithIds.put(com.prirotia.client.R.id.tv_user_name, 11);
        sViewsWithIds.put(com.prirotia.client.R.id.tv_phone, 12);
        sViewsWithIds.put(com.prirotia.client.R.id.tv_birthday, 13);
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView ivUserImage;
    public final android.widget.LinearLayout llBirthday;
    public final android.widget.LinearLayout llGender;
    public final android.widget.LinearLayout llNickName;
    public final android.widget.LinearLayout llPhone;
    public final android.widget.LinearLayout llUserImage;
    public final android.widget.LinearLayout llUserName;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Nested binding for the included top bar; this binding observes it as local field 0 and
     * passes invalidation and execution down to it.
     */
    public final com.prirotia.client.databinding.TobBarLayoutBinding topBarLayout;
    public final android.widget.TextView tvBirthday;
    public final android.widget.TextView tvGender;
    public final android.widget.TextView tvNickName;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvUserName;
    // variables
    private android.view.View.OnClickListener mEvent;

    public ActivityInfoBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The third argument reserves one observable local field slot, which onFieldChange later
        // receives as id 0.
        super(bindingComponent, root, 1);
        // Returns 14 entries indexed as in the layout, sIncludes and sViewsWithIds; each cast
        // below must match the view type at its index or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivUserImage = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        // Clears the tag on each tagged view once it is mapped; the top bar entry and the id-only
        // views at 10 to 13 are left untouched.
        this.ivUserImage.setTag(null);
        this.llBirthday = (android.widget.LinearLayout) bindings[8];
        this.llBirthday.setTag(null);
        this.llGender = (android.widget.LinearLayout) bindings[6];
        this.llGender.setTag(null);
        this.llNickName = (android.widget.LinearLayout) bindings[3];
        this.llNickName.setTag(null);
        this.llPhone = (android.widget.LinearLayout) bindings[5];
        this.llPhone.setTag(null);
        this.llUserImage = (android.widget.LinearLayout) bindings[1];
        this.llUserImage.setTag(null);
        this.llUserName = (android.widget.LinearLayout) bindings[4];
        this.llUserName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarLayout = (com.prirotia.client.databinding.TobBarLayoutBinding) bindings[9];
        this.tvBirthday = (android.widget.TextView) bindings[13];
        this.tvGender = (android.widget.TextView) bindings[7];
        this.tvGender.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[10];
        this.tvPhone = (android.widget.TextView) bindings[12];
        this.tvUserName = (android.widget.TextView) bindings[11];
        // The root is tagged before the first rebind request, and invalidateAll replaces the
        // all-ones starting mask with 0x4 so the first executeBindings sets the listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are dropped; 0x4 alone still passes
                // the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Cascades so the included top bar also rebinds fully on the next pass.
        topBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
                // The cast is unchecked, so an object that is not an OnClickListener throws
                // instead of returning false.
                setEvent((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(android.view.View.OnClickListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Only the dirty bit is written under the lock. Example: from a clean mask,
            // setEvent(listener) leaves 0x2, and 0x2 & 0x6 is nonzero, so all eight views get the
            // listener on the next pass; null is passed through to them in the same way.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property id 1, the same id that setVariable accepts.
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
            // Only fieldId 0 from the top bar sets bit 0x1 and reports a change.
            case 0: {
                synchronized(this) {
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
            // Reading and clearing happen in one locked block, so a setEvent that runs at the same
            // moment lands either in this snapshot or in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener event = mEvent;

        // A top bar change alone leaves mask 0x1, and 0x1 & 0x6 is 0, so the listeners stay as
        // they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivUserImage.setOnClickListener(event);
            this.llBirthday.setOnClickListener(event);
            this.llGender.setOnClickListener(event);
            this.llNickName.setOnClickListener(event);
            this.llPhone.setOnClickListener(event);
            this.llUserImage.setOnClickListener(event);
            this.llUserName.setOnClickListener(event);
            this.tvGender.setOnClickListener(event);
        }
        // Runs on every pass, whatever the mask, so the top bar applies its own pending changes.
        topBarLayout.executePendingBindings();
    }

    public static ActivityInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityInfoBinding>inflate(inflater, com.prirotia.client.R.layout.activity_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result to bind, so the tag check applies.
        return bind(inflater.inflate(com.prirotia.client.R.layout.activity_info, null, false), bindingComponent);
    }
    public static ActivityInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal "layout/activity_info_0"; any other view, including one with no
        // tag, is rejected with a RuntimeException that shows the tag it found.
        if (!"layout/activity_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInfoBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarLayout
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
