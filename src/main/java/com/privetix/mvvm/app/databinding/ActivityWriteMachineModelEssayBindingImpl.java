/*
 * Concrete binding for activity_write_machine_model_essay. It maps the inflated tree into three
 * slots, passes the title binding and the web view to the parent, and makes itself the title
 * binding's container. A bit mask guarded by this object's monitor records pending work.
 * invalidateAll and the title-change callback set it, and executeBindings clears it before running
 * the title binding's pass. No view values are set at this level.
 */
package com.privetix.mvvm.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.BR;
import com.privetix.mvvm.app.R;

public class ActivityWriteMachineModelEssayBindingImpl extends ActivityWriteMachineModelEssayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 the included title binding, and 2 the web
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Tells mapBindings that slot 0 holds the study_title_layout_base include, whose binding
        // object goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"study_title_layout_base"},
            new int[] {1},
            new int[] {com.privetix.mvvm.app.R.layout.study_title_layout_base});
        sViewsWithIds = new SparseIntArray();
        // The web view is found by id and stored in slot 2.
        sViewsWithIds.put(R.id.web_content, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value, so the binding
     * counts as pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ActivityWriteMachineModelEssayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWriteMachineModelEssayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single onFieldChange case. The slots follow
        // sIncludes and sViewsWithIds: title from 1, web view from 2.
        super(bindingComponent, root, 1
            , (com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding) bindings[1]
            , (com.privetix.common.common.widget.CoustomWebView) bindings[2]
            );
        // Routes rebind requests from the title binding up to this binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on root for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child too keeps both levels in step.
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
        // The result is true if either this binding or the title binding has pending work.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id, stores nothing and always reports success.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title binding the same lifecycle owner.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the title binding, is the only one observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to schedule a rebind.
        // Single-property changes are ignored.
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
            // The reset happens under the lock before the pass, so changes made during the pass
            // set new bits and survive.
            mDirtyFlags = 0;
        }
        // execute dependencies
        executeBindingsOn(includeTitle);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
    flag mapping end*/
}
