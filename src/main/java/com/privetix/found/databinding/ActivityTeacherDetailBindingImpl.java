/*
 * Builds the concrete binding for activity_teacher_detail from a three-slot lookup: the root
 * LinearLayout in slot 0, the included title binding in slot 1 and the RecyclerView in slot 2. The
 * constructor casts these slots into the parent's fields, registers the title binding as local
 * field 0 and schedules a first pass. Invalidation, pending checks, the lifecycle owner and
 * rebinds are also passed to includeTitle. There are no variables, so a pass clears the dirty mask
 * and runs the title bar's bindings.
 */
package com.privetix.found.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.found.BR;
import com.privetix.found.R;

/**
 * Binds no variables; the included includeTitle is kept in step with this binding.
 */
public class ActivityTeacherDetailBindingImpl extends ActivityTeacherDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root, include and one id view; this must agree with the 3 passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under slot 0 and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"found_title_layout_base"},
            new int[] {1},
            new int[] {R.layout.found_title_layout_base});
        sViewsWithIds = new SparseIntArray();
        // teacher_detai is the only view looked up by id, into slot 2.
        sViewsWithIds.put(R.id.teacher_detai, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTeacherDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTeacherDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field 0 for includeTitle, which onFieldChange checks for.
        super(bindingComponent, root, 1
            , (com.privetix.found.databinding.FoundTitleLayoutBaseBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Registers the included binding so its changes report back as local field 0.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind of the same view can find it.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and clears any pending 0x1 bit at the same time.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        // Posts the pass for the next frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending title-bar work also counts as pending for this binding.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No ids are handled; every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes with the same lifecycle owner.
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
        // Only BR._all sets bit 0x1 and returns true; other field ids request nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock first, so an invalidation made during the pass is not
            // wiped out by it.
            mDirtyFlags = 0;
        }
        // Runs the title bar's bindings within this pass.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
