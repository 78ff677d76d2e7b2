/*
 * Binds a layout whose root LinearLayout holds a TabLayout and a ViewPager. The public constructor
 * maps the tree into a three-slot array. The private one passes the tab, the pager and the root to
 * the superclass, clears the root's tag and registers the binding on the root before invalidating.
 * mDirtyFlags, guarded by the instance lock, records whether a rebind is pending.
 */
package com.privetix.found.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.found.R;

/**
 * Binds no variables or expressions, so a rebind only clears the dirty flag.
 */
public class FragmentFoundBindingImpl extends FragmentFoundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.found_tab, 1);
        // found_tab fills slot 1 and found_vp fills slot 2, so with the root in slot 0,
        // mapBindings is called with size 3.
        sViewsWithIds.put(R.id.found_vp, 2);
    }

    public FragmentFoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // layoutFound is the root taken from bindings[0]. Its tag is cleared after mapping, and
        // setRootTag then attaches this binding to the root.
        this.layoutFound.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from racing the read in hasPendingBindings and the reset in
        // executeBindings.
        synchronized(this) {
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
