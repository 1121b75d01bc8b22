/*
 * Binds activity_login. It holds the root LinearLayout, the included top bar, the name and
 * password fields and the show and login buttons found by id, and four views found by tag that
 * share the event listener. setEvent stores the listener, raises bit 2, notifies property 1 and
 * queues a rebind. When bit 2 or 4 is set, executeBindings gives that listener to the clear
 * button, the reset-password text and the two login-option rows, then runs the top bar's bindings.
 * One listener therefore serves all four views, which it can tell apart by the view passed to
 * onClick.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotia.client.R;
import com.prirotia.client.widget.TogglePassWordButton;

/**
 * Binding for R.layout.activity_login. ib_show and bt_login are not bound to the event: the first
 * toggles itself and the second is clicked through RxView.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 is the root, 1 to 4 the tagged views given the listener, 5 the top bar
        // include placed inside the root, and 6 to 9 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"tob_bar_layout"}, new int[]{5}, new int[]{R.layout.tob_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.et_pwd, 7);
        sViewsWithIds.put(R.id.ib_show, 8);
        sViewsWithIds.put(R.id.bt_login, 9);
    }

    public final AppCompatButton btLogin;
    public final EditText etName;
    public final EditText etPwd;
    public final ImageButton ibClear;
    public final TogglePassWordButton ibShow;
    public final LinearLayout llCodeLogin;
    public final LinearLayout llLoginWeChat;
    private final LinearLayout mboundView0;
    public final TobBarLayoutBinding topBarLayout;
    public final TextView tvResetPwd;
    private View.OnClickListener mEvent;
    /**
     * Bit 1 a change in the included tob_bar_layout, 2 a new event, 4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Views mapped by id keep their tags; only the root and the tagged views in slots 1 to 4
        // have theirs cleared.
        this.btLogin = (AppCompatButton) bindings[9];
        this.etName = (EditText) bindings[6];
        this.etPwd = (EditText) bindings[7];
        this.ibClear = (ImageButton) bindings[1];
        this.ibClear.setTag(null);
        this.ibShow = (TogglePassWordButton) bindings[8];
        this.llCodeLogin = (LinearLayout) bindings[4];
        this.llCodeLogin.setTag(null);
        this.llLoginWeChat = (LinearLayout) bindings[3];
        this.llLoginWeChat.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topBarLayout = (TobBarLayoutBinding) bindings[5];
        this.tvResetPwd = (TextView) bindings[2];
        this.tvResetPwd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A full rebind is bit 4. Because mask 6 includes it, the four listeners are set again
            // on the next pass.
            mDirtyFlags = 4;
        }
        // The include is invalidated too, so its views are rebound in the same pass.
        topBarLayout.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An included top bar with its own pending work keeps this binding pending.
        if (topBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 1:
                // Only a View.OnClickListener or null fits; null removes the listener from all
                // four views on the next pass.
                setEvent((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(View.OnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field 0 of the one observed slot marks bit 1 and returns true so the base class
                // requests a rebind; other fields are ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are zeroed before the views are updated, so a setEvent arriving mid-pass sets
            // bits that trigger one more pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // For example, after setEvent the flags hold 2, and 2 & 6 = 2 sets all four listeners. A
        // top-bar change alone leaves 1 & 6 = 0, and they are not touched.
        if ((dirtyFlags & 6) != 0) {
            this.ibClear.setOnClickListener(event);
            this.tvResetPwd.setOnClickListener(event);
            this.llLoginWeChat.setOnClickListener(event);
            this.llCodeLogin.setOnClickListener(event);
        }
        // The include is bound last, after the local listeners, in the same pass.
        topBarLayout.executePendingBindings();
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked by bind for this layout's root tag.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one without the marker tag, raises a RuntimeException
        // naming the tag found.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
