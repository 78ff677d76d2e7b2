/*
 * Concrete binding for activity_spoken_topic_index. At construction it walks the inflated tree
 * once, puts each view into a slot array and hands the slots to the parent constructor. It tracks
 * one local field, the included title binding, and keeps a bit mask of pending work guarded by its
 * own monitor. invalidateAll and onChangeIncludeTitle set bits in that mask, hasPendingBindings
 * reads it, and executeBindings clears it. executeBindings sets no view values itself and only
 * forwards the pass to the title binding.
 */
package com.privetix.mvvm.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.BR;
import com.privetix.mvvm.app.R;

public class ActivitySpokenTopicIndexBindingImpl extends ActivitySpokenTopicIndexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 the included title, and 2 through 6 the views
        // with the ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the view in slot 0 holds the study_title_layout_base include, whose
        // binding goes into slot 1. mapBindings then builds a nested binding there instead of
        // storing a plain View.
        sIncludes.setIncludes(0, 
            new String[] {"study_title_layout_base"},
            new int[] {1},
            new int[] {com.privetix.mvvm.app.R.layout.study_title_layout_base});
        // Maps each view id to its slot. mapBindings stores the view carrying that id at that
        // index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_topic_name, 2);
        sViewsWithIds.put(R.id.iv_tag, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.txt_high_score, 5);
        sViewsWithIds.put(R.id.txt_pratice, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public ActivitySpokenTopicIndexBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 7-slot array from root before the private constructor casts each
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySpokenTopicIndexBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single case in onFieldChange. The indices
        // must agree with sViewsWithIds: for example, tvTopicName comes from slot 2 because
        // R.id.tv_topic_name maps to 2.
        super(bindingComponent, root, 1
            , (com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Links the title binding to this one, so a rebind requested by the title is routed up
        // here.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag once mapBindings has read it. setRootTag then records this
        // binding on root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes both levels redraw in the same pass.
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
        // Pending work in the title binding also counts, so the result is true if either level is
        // dirty.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and always reports the variable as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner gives the title binding the same lifecycle as this one.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title binding, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to ask for a rebind.
        // A change to a single property is ignored here.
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
            // The flags are reset under the lock before the work starts, so a change that arrives
            // during the pass sets fresh flags and is not lost.
            mDirtyFlags = 0;
        }
        // execute dependencies
        executeBindingsOn(includeTitle);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
    flag mapping end*/
}
