/*
 * Binds activity_word_review_select_model. The public constructor maps the inflated tree into a
 * 6-slot array, and the private one casts the slots into the parent's fields and registers the
 * title include as a child. invalidateAll sets 0x2 and a change from the include sets 0x1.
 * executeBindings clears the flags and rebinds the include. mDirtyFlags is only touched inside
 * synchronized(this).
 */
package com.privetix.lgwietls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.lgwietls.BR;
import com.privetix.lgwietls.R;

public class ActivityWordReviewSelectModelBindingImpl extends ActivityWordReviewSelectModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root LinearLayout, 1 is the title include binding, and 2
        // to 5 are the four rows. The count must match the 6 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"found_title_layout_base"},
            new int[] {1},
            new int[] {R.layout.found_title_layout_base});
        sViewsWithIds = new SparseIntArray();
        // For example, ll_zh_to_en lands in slot 2, and the constructor reads it back as llZhToEn.
        sViewsWithIds.put(R.id.ll_zh_to_en, 2);
        sViewsWithIds.put(R.id.ll_en_to_zh, 3);
        sViewsWithIds.put(R.id.ll_write, 4);
        sViewsWithIds.put(R.id.ll_listen, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWordReviewSelectModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWordReviewSelectModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is just the title include, local
        // field 0. Row arguments follow the parent's order: slots 3, 5, 4 and 2.
        super(bindingComponent, root, 1
            , (com.privetix.found.databinding.FoundTitleLayoutBaseBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Registers the include as a child binding so its rebinds follow this one.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than or-ing it in, then invalidates the include too, so
                // one requestRebind covers both.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts whether it is held here or in the include.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include receives the same lifecycle owner as this binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.privetix.found.databinding.FoundTitleLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.privetix.found.databinding.FoundTitleLayoutBaseBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            // Only the all-fields notification sets 0x1. Any other field id returns false.
            case BR._all: {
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
        synchronized(this) {
            // The flags are cleared under the lock before the include rebinds, so a change
            // arriving mid-pass is recorded for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
