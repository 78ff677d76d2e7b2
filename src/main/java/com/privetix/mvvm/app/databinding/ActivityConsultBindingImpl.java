/*
 * Concrete binding for activity_consult. The static tables direct one mapBindings pass that puts
 * the RelativeLayout root in slot 0, the included title binding in slot 1 and the four views with
 * ids in slots 2 to 5. The private constructor casts these slots into the parent's fields. Pending
 * work is held as bits in mDirtyFlags under synchronized(this): bit 0x1 means the title binding
 * changed as a whole, and bit 0x2 means a full invalidation. executeBindings clears the bits and
 * then lets the title binding bind itself.
 */
package com.privetix.mvvm.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privetix.mvvm.app.BR;
import com.privetix.mvvm.app.R;

public class ActivityConsultBindingImpl extends ActivityConsultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"study_title_layout_base"},
            new int[] {1},
            new int[] {R.layout.study_title_layout_base});
        sViewsWithIds = new SparseIntArray();
        // Example: image_consult_tip maps to slot 3, which the constructor casts into
        // imageConsultTip.
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.image_consult_tip, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.btn_consult, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityConsultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityConsultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order, not the slot order: btnClose takes slot 4, and
        // btnConsult takes slot 5.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding) bindings[1]
            );
        setContainedBinding(this.includeTitle);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, because 0x2 alone already stands for a full rebind.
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
        // This check runs after the lock is released, so the title binding is queried without this
        // binding's lock held.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other localFieldId returns false.
                return onChangeIncludeTitle((com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding IncludeTitle, int fieldId) {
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
