/*
 * Locates the fragment_login_code views and runs an empty rebind cycle. The constructor asks
 * ViewDataBinding.mapBindings to fill a nine-slot array using the id-to-slot table from the static
 * block, then casts each slot into the superclass fields and marks the binding dirty.
 * hasPendingBindings stays true from invalidateAll until executeBindings has run. Access to
 * mDirtyFlags always goes through the instance lock.
 */
package com.privetix.lgwietls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.lgwietls.R;

/**
 * Binds no variables or expressions, so a rebind only clears the dirty flag.
 */
public class FragmentLoginCodeBindingImpl extends FragmentLoginCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry sends a view id to its slot in the bindings array; for example, code_et goes
        // to slot 3, which the constructor casts to the EditText codeEt. Slot 0 holds the root
        // LinearLayout, which is not looked up by id.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.phone_et, 2);
        sViewsWithIds.put(R.id.code_et, 3);
        sViewsWithIds.put(R.id.get_gode_tv, 4);
        sViewsWithIds.put(R.id.bind_phone, 5);
        sViewsWithIds.put(R.id.protocol_checkbox, 6);
        sViewsWithIds.put(R.id.loginTipTv, 7);
        sViewsWithIds.put(R.id.to_pasw_login, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at index 0 plus the eight ids mapped to 1 through 8. The count must
        // cover the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange having nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried for mapping, then setRootTag stores this binding on the
        // root so it can be looked up again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind; hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding has, so setting it alone marks everything
                // dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, so setting a variable never changes
        // what the views show.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
