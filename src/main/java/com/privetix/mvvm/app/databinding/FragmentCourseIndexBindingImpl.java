/*
 * Maps the course index fragment layout onto its binding. The layout is a relative-layout root
 * holding a linear layout, four course text views and a swipe-refresh list. The public constructor
 * collects the views by id into an eight-slot array, and the private one casts them and passes
 * them to the parent. invalidateAll, executeBindings and hasPendingBindings share a single
 * lock-guarded dirty flag.
 */
package com.privetix.mvvm.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.R;

/**
 * Binds no variables or expressions, so a rebind only clears the dirty flag.
 */
public class FragmentCourseIndexBindingImpl extends FragmentCourseIndexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 7 in the order listed, and the root is slot 0, which gives the array
        // size of 8 used below.
        sViewsWithIds.put(R.id.top_course, 1);
        sViewsWithIds.put(R.id.course_classic, 2);
        sViewsWithIds.put(R.id.course_face_to_face, 3);
        sViewsWithIds.put(R.id.course_small, 4);
        sViewsWithIds.put(R.id.course_vip, 5);
        sViewsWithIds.put(R.id.course_index_swipe, 6);
        sViewsWithIds.put(R.id.course_index_rv, 7);
    }

    public FragmentCourseIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCourseIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: course_classic (slot 2),
        // course_face_to_face (3), the recycler (7), the swipe layout (6), course_small (4),
        // course_vip (5), the root (0), then top_course (1). A view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        // layoutContent is the root RelativeLayout from bindings[0], and its tag is cleared after
        // mapping.
        this.layoutContent.setTag(null);
        setRootTag(root);
        // Schedules the first rebind once the views are in place.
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
            // Nonzero until executeBindings has run for the latest invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag ends the pending rebind, and no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
