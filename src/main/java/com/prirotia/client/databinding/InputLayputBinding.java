/*
 * Binds the input_layput layout. It looks up the root, a button, an edit text and a linear layout
 * once, and holds one click listener that it attaches to the button. setEvent or setVariable
 * stores the listener, sets a dirty bit and requests a rebind. executeBindings later takes and
 * clears the dirty bits under the lock and applies the listener. The static inflate and bind
 * methods create instances, and bind refuses any root that lacks this layout's tag.
 */
package com.prirotia.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prirotia.client.R;

public class InputLayputBinding extends ViewDataBinding {

    public final Button btReply;
    public final EditText etReply;
    public final LinearLayout llInputGroup;
    private final LinearLayout mboundView0;
    private View.OnClickListener mEvent;
    /**
     * Bit 1 means the listener changed and bit 2 means a full refresh. Starting at -1L sets every
     * bit until the constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings returns. Slots 0 and 1 hold the
        // root and the button, which mapBindings finds by their binding tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_input_group, 2);
        sViewsWithIds.put(R.id.et_reply, 3);
    }

    public InputLayputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 4 is the slot count, one slot for each view kept below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btReply = (Button) bindings[1];
        // Removes the binding tag that mapBindings used to find the button.
        this.btReply.setTag(null);
        this.etReply = (EditText) bindings[3];
        this.llInputGroup = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assignment overwrites the flags rather than ORing into them, so a pending
            // listener bit is dropped. Bit 2 alone still passes the mask of 3 in executeBindings,
            // so the listener is applied anyway.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 1, the click listener, returns true. Passing a value of another type for id
     * 1 fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setEvent((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(View.OnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        // Tells registered property callbacks that property 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public View.OnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step matters for concurrent calls. A
            // setEvent that lands during this pass keeps its bit for the next pass instead of
            // losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener event = mEvent;
        // Mask 3 covers both bits. After setEvent the flags are 1, after invalidateAll 2, after
        // both 3, and each case reaches setOnClickListener. A null listener is passed through as
        // is.
        if ((dirtyFlags & 3) != 0) {
            this.btReply.setOnClickListener(event);
        }
    }

    public static InputLayputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InputLayputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<InputLayputBinding>inflate(inflater, R.layout.input_layput, root, attachToRoot, bindingComponent);
    }

    public static InputLayputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InputLayputBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.input_layput, null, false), bindingComponent);
    }

    public static InputLayputBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InputLayputBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the constant also copes with a null tag, which then throws with "null"
        // in the message.
        if (!"layout/input_layput_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputLayputBinding(bindingComponent, view);
    }
}
