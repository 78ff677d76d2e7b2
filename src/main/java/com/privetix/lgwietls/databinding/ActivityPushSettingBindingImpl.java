/*
 * Binds activity_push_setting. The public constructor maps the inflated tree into an index-ordered
 * array, and the private one casts slots into the parent's fields. The dirty-flag methods then
 * keep the included title binding in step. A change reported by the include sets 0x1,
 * invalidateAll sets 0x2, and executeBindings clears the flags before passing the work to the
 * include. Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package com.privetix.lgwietls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.lgwietls.BR;
import com.privetix.lgwietls.R;

public class ActivityPushSettingBindingImpl extends ActivityPushSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root, 1 is the included title binding, and 2 to 4 are the
        // id-tagged views. The count must match the 5 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include is a child of root slot 0, and its binding is stored at index 1.
        sIncludes.setIncludes(0, 
            new String[] {"center_title_layout_base"},
            new int[] {1},
            new int[] {R.layout.center_title_layout_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView12, 2);
        sViewsWithIds.put(R.id.sw_ss, 3);
        sViewsWithIds.put(R.id.text, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPushSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPushSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is just the include, handled as local
        // field 0 in onFieldChange. Arguments follow the parent's parameter order, not slot order:
        // text comes from slot 4 and textView12 from slot 2.
        super(bindingComponent, root, 1
            , (com.privetix.usrcenter.databinding.CenterTitleLayoutBaseBinding) bindings[1]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the include as a child binding, so that its rebinding and lifecycle follow
        // this one.
        setContainedBinding(this.include);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than or-ing it in, then also invalidates the include, so
                // the next pass reaches both.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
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
        if (include.hasPendingBindings()) {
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
        // Passes the same owner to the include so that it observes with the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.privetix.usrcenter.databinding.CenterTitleLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.privetix.usrcenter.databinding.CenterTitleLayoutBaseBinding Include, int fieldId) {
        switch (fieldId) {
            // Only the all-fields notification marks this binding dirty. Any other field id
            // returns false and leaves the flags unchanged.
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
            // The flags are cleared under the lock before the include is rebound, so a change
            // arriving during executeBindingsOn is recorded for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
