/*
 * Binds the study-home fragment layout to its views. The root RelativeLayout holds one included
 * title layout along with a scroll view, a banner, a last-practice row and a course list, and
 * mapBindings finds all of them in one pass into a seven-slot array. The constructor casts each
 * slot into the parent's fields, links the title binding, and then calls invalidateAll, which
 * marks this binding dirty and passes the invalidation on to the title. A change to the whole
 * title sets its own dirty bit. executeBindings clears all bits and then rebinds the title.
 */
package com.privetix.mvvm.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privetix.mvvm.app.BR;

public class FragmentStudyHomeBindingImpl extends FragmentStudyHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: index 0 is the root, index 1 the included title, and indexes 2 to
        // 6 the views with ids. This count must match the 7 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits directly under the root view (index 0), and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_study_home_title"},
            new int[] {1},
            new int[] {com.privetix.mvvm.app.R.layout.layout_study_home_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the array index that the private constructor casts. For example,
        // home_loop_banner maps to 3, which is cast to Banner.
        sViewsWithIds.put(com.privetix.mvvm.app.R.id.home_scrollview, 2);
        sViewsWithIds.put(com.privetix.mvvm.app.R.id.home_loop_banner, 3);
        sViewsWithIds.put(com.privetix.mvvm.app.R.id.layout_last_practice, 4);
        sViewsWithIds.put(com.privetix.mvvm.app.R.id.tv_last_practice, 5);
        sViewsWithIds.put(com.privetix.mvvm.app.R.id.home_recycler_course, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentStudyHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the array by tag, include and id, so
        // the private constructor only has to cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStudyHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included title, at local id 0.
        // This matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.privetix.common.common.widget.CoustomScrollView) bindings[2]
            , (com.privetix.mvvm.app.databinding.LayoutStudyHomeTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Makes this binding the container of the included title binding, so the two are tied
        // together.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the view can be looked up again to reach this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value becomes only bit 0x2. The
                // title's flags are reset by its own invalidateAll on the next line.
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
        // Pending work in the included title counts as pending here, even when this binding's own
        // flags are zero.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as handled and nothing is
        // stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so that the included layout follows the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title, is observed. Any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.privetix.mvvm.app.databinding.LayoutStudyHomeTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.privetix.mvvm.app.databinding.LayoutStudyHomeTitleBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. A single-property change
        // of the title returns false and leaves the flags unchanged.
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
            // The flags are cleared under the lock before rebinding. A change that arrives during
            // the rebind then sets a new bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        // No expressions target this layout's own views, so the only work is running the title's
        // pending bindings.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
