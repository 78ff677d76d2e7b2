/*
 * Fills the recommended course detail binding from its view tree and keeps its three includes
 * (title, course info and bottom bar) in step with it. mapBindings fills a 7-entry array from the
 * static tables. The constructor casts the slots, registers each include and asks for a first
 * bind. Binding methods share mDirtyFlags under a lock on this object: bits 0 to 2 mark a change
 * in one include and bit 3 marks a full invalidation. Each bind clears every bit, then rebinds the
 * three includes in a fixed order.
 */
package com.privetix.mvvm.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.BR;
import com.privetix.mvvm.app.R;

/**
 * Binds no variables; the included includeTitle and inCourse and includeBottom are kept in step
 * with this binding.
 */
public class ActivityHomeCourseRecommendDetailBindingImpl extends ActivityHomeCourseRecommendDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All three includes sit directly in the root (slot 0) and take slots 1, 5 and 6 of the 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"study_title_layout_base", "layout_recommend_course_info", "layout_home_course_detail_bottom"},
            new int[] {1, 5, 6},
            new int[] {R.layout.study_title_layout_base, R.layout.layout_recommend_course_info, R.layout.layout_home_course_detail_bottom});
        // The remaining views with ids take slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lgw_video_view, 2);
        sViewsWithIds.put(R.id.tv_video_title, 3);
        sViewsWithIds.put(R.id.rv_video_label, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeCourseRecommendDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomeCourseRecommendDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed local fields, one per include: 0 is the title, 1 is course info
        // and 2 is the bottom bar, matching the cases in onFieldChange. The arguments follow the
        // base constructor's order, not the slot numbers.
        super(bindingComponent, root, 3
            , (com.privetix.mvvm.app.databinding.LayoutRecommendCourseInfoBinding) bindings[5]
            , (com.privetix.mvvm.app.databinding.LayoutHomeCourseDetailBottomBinding) bindings[6]
            , (com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registering each include routes its changes into onFieldChange.
        setContainedBinding(this.includeTitle);
        setContainedBinding(this.inCourse);
        setContainedBinding(this.includeBottom);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind at creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, the full-invalidation flag, and it replaces any change bits.
                mDirtyFlags = 0x8L;
        }
        includeTitle.invalidateAll();
        inCourse.invalidateAll();
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes this binding pending too; the checks stop at the
        // first hit.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (inCourse.hasPendingBindings()) {
            return true;
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so its LiveData follows this screen's lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
        inCourse.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include; an unknown id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding) object, fieldId);
            case 1 :
                return onChangeInCourse((com.privetix.mvvm.app.databinding.LayoutRecommendCourseInfoBinding) object, fieldId);
            case 2 :
                return onChangeIncludeBottom((com.privetix.mvvm.app.databinding.LayoutHomeCourseDetailBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding IncludeTitle, int fieldId) {
        // Only BR._all counts; for example, a title change over flags 0x8 gives 0x9.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInCourse(com.privetix.mvvm.app.databinding.LayoutRecommendCourseInfoBinding InCourse, int fieldId) {
        // Course info uses bit 0x2 by the same rule; for example, flags 0 become 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeBottom(com.privetix.mvvm.app.databinding.LayoutHomeCourseDetailBottomBinding IncludeBottom, int fieldId) {
        // The bottom bar uses bit 0x4; if all three includes change, flags reach 0x7.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing first, under the lock, lets a change during the rebind set a bit for the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The includes rebind title first, then course info, then the bottom bar.
        executeBindingsOn(includeTitle);
        executeBindingsOn(inCourse);
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): inCourse
        flag 2 (0x4L): includeBottom
        flag 3 (0x8L): null
    flag mapping end*/
}
