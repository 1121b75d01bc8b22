/*
 * Binds the activity_login_code layout to fields for its inputs, its buttons, the TimerButton and
 * the included top bar, and gives one click listener to four of those views. Two inputs, a label
 * and the TimerButton are reached only by id and take no part in rebinding. Every change to the
 * shared dirty mask is made under the object's lock: setEvent sets bit 0x2, a top bar change sets
 * 0x1, and invalidateAll resets the mask to 0x4. executeBindings clears the mask, sets the
 * listener again on btLogin, llLoginWeChat, llPhoneLogin and tvResetPwd only when bit 0x2 or 0x4
 * was set, and always runs the top bar. The static inflate overloads lead to the constructor
 * through the tag-checked bind.
 */
package com.prirotia.client.databinding;

public class ActivityLoginCodeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, tagged views at 1 to 4, the top bar include at 5, and id-only
        // views at 6 to 9.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"tob_bar_layout"},
            new int[] {5},
            new int[] {com.prirotia.client.R.layout.tob_bar_layout});
        // These four ids take the indexes after the include, matching the casts in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.prirotia.client.R.id.tv_bind_label, 6);
        sViewsWithIds.put(com.prirotia.client.R.id.et_name, 7);
        sViewsWithIds.put(com.prirotia.client.R.id.et_code, 8);
        sViewsWithIds.put(com.prirotia.client.R.id.tb_get_code, 9);
    }
    // views
    public final android.support.v7.widget.AppCompatButton btLogin;
    public final android.widget.EditText etCode;
    public final android.widget.EditText etName;
    public final android.widget.LinearLayout llLoginWeChat;
    public final android.widget.LinearLayout llPhoneLogin;
    private final android.widget.RelativeLayout mboundView0;
    public final com.prirotia.client.widget.TimerButton tbGetCode;
    public final com.prirotia.client.databinding.TobBarLayoutBinding topBarLayout;
    public final android.widget.TextView tvBindLabel;
    public final android.widget.TextView tvResetPwd;
    // variables
    private android.view.View.OnClickListener mEvent;

    public ActivityLoginCodeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Reserves one observed field, which is the top bar and is reported to onFieldChange as
        // local id 0.
        super(bindingComponent, root, 1);
        // The array is indexed as declared above; a type mismatch at any index, such as slot 9 not
        // being a TimerButton, fails the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btLogin = (android.support.v7.widget.AppCompatButton) bindings[1];
        // Tagged views have their tag cleared after mapping; etCode, etName, tbGetCode and
        // tvBindLabel keep theirs.
        this.btLogin.setTag(null);
        this.etCode = (android.widget.EditText) bindings[8];
        this.etName = (android.widget.EditText) bindings[7];
        this.llLoginWeChat = (android.widget.LinearLayout) bindings[3];
        this.llLoginWeChat.setTag(null);
        this.llPhoneLogin = (android.widget.LinearLayout) bindings[4];
        this.llPhoneLogin.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tbGetCode = (com.prirotia.client.widget.TimerButton) bindings[9];
        this.topBarLayout = (com.prirotia.client.databinding.TobBarLayoutBinding) bindings[5];
        this.tvBindLabel = (android.widget.TextView) bindings[6];
        this.tvResetPwd = (android.widget.TextView) bindings[2];
        this.tvResetPwd.setTag(null);
        setRootTag(root);
        // Called after setRootTag so the mask is 0x4 and the listener reaches all four clickable
        // views on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of ORing, so any earlier bits are absorbed into the
                // full rebind.
                mDirtyFlags = 0x4L;
        }
        // Propagates the full invalidation to the nested top bar binding.
        topBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The nested binding is asked only when this mask is empty.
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
                // Casts without a check, so an object of the wrong type for id 1 throws
                // ClassCastException.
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
            // Example: 0x0 becomes 0x2, and 0x2 & 0x6 = 2, so on the next pass btLogin,
            // llLoginWeChat, llPhoneLogin and tvResetPwd all get the new listener, even when it is
            // null.
            mDirtyFlags |= 0x2L;
        }
        // Fires property id 1, which matches the id handled in setVariable.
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
                // Other local ids are not observed here and report no change.
                return onChangeTopBarLayout((com.prirotia.client.databinding.TobBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBarLayout(com.prirotia.client.databinding.TobBarLayoutBinding TopBarLayout, int fieldId) {
        switch (fieldId) {
            // A top bar change with fieldId 0 sets bit 0x1 and returns true, so a rebind is
            // scheduled.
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
            // Copying and zeroing together under the lock means that a bit set afterwards waits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener event = mEvent;

        // With only 0x1 set, 0x1 & 0x6 = 0, so a top bar change leaves the four listeners alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btLogin.setOnClickListener(event);
            this.llLoginWeChat.setOnClickListener(event);
            this.llPhoneLogin.setOnClickListener(event);
            this.tvResetPwd.setOnClickListener(event);
        }
        // Unconditional, so the top bar's own pending changes run on every pass of this binding.
        topBarLayout.executePendingBindings();
    }

    public static ActivityLoginCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginCodeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLoginCodeBinding>inflate(inflater, com.prirotia.client.R.layout.activity_login_code, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginCodeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginCodeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, which validates the tag.
        return bind(inflater.inflate(com.prirotia.client.R.layout.activity_login_code, null, false), bindingComponent);
    }
    public static ActivityLoginCodeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginCodeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_login_code_0"; any other tag, or none,
        // raises a RuntimeException that shows the tag it found.
        if (!"layout/activity_login_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginCodeBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBarLayout
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
