/*
 * Concrete binding for fragment_exam_image_browser, whose layout holds no binding expressions or
 * variables. The constructor maps the single root view into the web view field, and the rebind
 * cycle only moves a dirty flag between set and cleared. invalidateAll marks the binding dirty and
 * requests a rebind, hasPendingBindings reports that state, and executeBindings clears it without
 * touching any view.
 */
package com.privetix.found.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentExamImageBrowserBindingImpl extends FragmentExamImageBrowserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentExamImageBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root into a one-slot array; with no included layouts and no extra ids,
        // slot 0 is the root web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentExamImageBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.privetix.common.common.widget.CoustomWebView) bindings[0]
            );
        // Clears the tag that mapBindings read from the root once it has been mapped; setRootTag
        // then stores this binding on root.
        this.examImageBrowser.setTag(null);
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
}
