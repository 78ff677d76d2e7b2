/*
 * Concrete binding for the question layout, whose root view is the CommonWebView itself. There are
 * no includes, ids or variables. The constructor maps the root into slot 0, and invalidateAll
 * raises the single dirty bit and asks for a rebind. executeBindings just clears that bit, since
 * no expression writes to the web view.
 */
package com.privetix.mvvm.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentWmachineQuestionBindingImpl extends FragmentWmachineQuestionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No tables are needed: the root at slot 0 is the only bound view.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentWmachineQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 1, covering just the root web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentWmachineQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (com.privetix.base.view.CommonWebView) bindings[0]
            );
        // Clears the root's mapping tag after mapBindings has read it.
        this.webQuestion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, 0x1, keeps hasPendingBindings true until the rebind clears it.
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
        // No variables exist, so every id is accepted without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole rebind, because no view values depend on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
