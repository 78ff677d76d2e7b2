/*
 * Concrete binding for activity_activies that finds every view in one pass over the inflated tree
 * and keeps the included title binding in step with this one. The static tables tell mapBindings
 * which array slot each view goes into. Slot 0 is the root, slot 1 is the included title binding,
 * and slots 2 to 6 are the views with ids; the private constructor casts these slots into the
 * parent's fields. A single long, mDirtyFlags, guarded by synchronized(this), records pending
 * work. invalidateAll and onChangeIncludeTitle set its bits, hasPendingBindings reads them, and
 * executeBindings clears them before passing down to the title binding.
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

public class ActivityActiviesBindingImpl extends ActivityActiviesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 7 equals the number of slots mapBindings fills; the include entry places the
        // title layout under the view in slot 0 and its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"study_title_layout_base"},
            new int[] {1},
            new int[] {R.layout.study_title_layout_base});
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id active_btn lands in bindings[6], which the constructor below
        // casts into activeBtn.
        sViewsWithIds.put(R.id.viewLine, 2);
        sViewsWithIds.put(R.id.active_title, 3);
        sViewsWithIds.put(R.id.active_view_count, 4);
        sViewsWithIds.put(R.id.active_content, 5);
        sViewsWithIds.put(R.id.active_btn, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityActiviesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityActiviesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: there is one observable, the included title, which
        // onFieldChange addresses as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (com.privetix.common.common.widget.CoustomWebView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding) bindings[1]
            , (android.view.View) bindings[2]
            );
        setContainedBinding(this.includeTitle);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings matched on; setRootTag then ties this binding to
        // root so it can later be fetched from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind. The included binding is invalidated as well, so both
            // refresh on the next scheduled rebind.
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
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing, because executeBindings reads no variables.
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
                return onChangeIncludeTitle((com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding IncludeTitle, int fieldId) {
        // Only a whole-object change of the title binding (BR._all) marks it dirty; any other
        // field id returns false and schedules nothing.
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
            // Flags are cleared before the child pass runs. A change that arrives during that pass
            // therefore sets a fresh bit instead of being wiped.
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
