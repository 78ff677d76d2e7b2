/*
 * Wires the activity_login_phone layout to seven typed view fields and keeps a one-bit dirty flag.
 * No field is observed and executeBindings writes nothing to the views, so a rebind only clears
 * the flag.
 */
package com.privetix.lgwietls.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privetix.lgwietls.R;

public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 7, with slot 0 the root LinearLayout, which is why mapBindings is
        // asked for 8 slots; no layouts are included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.phone_et, 2);
        sViewsWithIds.put(R.id.code_et, 3);
        sViewsWithIds.put(R.id.get_gode_tv, 4);
        sViewsWithIds.put(R.id.bind_phone, 5);
        sViewsWithIds.put(R.id.protocol_checkbox, 6);
        sViewsWithIds.put(R.id.loginTipTv, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLoginPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; arguments follow the base constructor's order, not slot order, so
        // bindPhone is slot 5 and protocolCheckbox slot 6.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (EditText) bindings[2]
            , (CheckBox) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's plain tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start as all ones, so work stays pending until executeBindings first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
