/*
 * Concrete binding for activity_spoken_topic_practice. Construction maps the inflated tree into
 * ten slots once, casts them into the parent's fields and links the included title binding as a
 * child. A single long bit mask, guarded by the object's monitor, records pending work.
 * invalidateAll and the title-change callback set bits in it, hasPendingBindings checks it
 * together with the child's state, and executeBindings clears it. executeBindings then only runs
 * the title binding's pass, since no view values are set at this level.
 */
package com.privetix.mvvm.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.BR;
import com.privetix.mvvm.app.R;

public class ActivitySpokenTopicPracticeBindingImpl extends ActivitySpokenTopicPracticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root RelativeLayout, 1 the included title, and 2 through 9 the
        // id-tagged views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Registers the study_title_layout_base include inside slot 0 with its binding in slot 1.
        // This makes mapBindings create a nested binding object for that slot.
        sIncludes.setIncludes(0, 
            new String[] {"study_title_layout_base"},
            new int[] {1},
            new int[] {com.privetix.mvvm.app.R.layout.study_title_layout_base});
        // Each id's value is the slot that mapBindings fills with the matching view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.practice_view, 2);
        sViewsWithIds.put(R.id.image_ad, 3);
        sViewsWithIds.put(R.id.other_answer_view, 4);
        sViewsWithIds.put(R.id.layout_bottom, 5);
        sViewsWithIds.put(R.id.btnPreQuestion, 6);
        sViewsWithIds.put(R.id.txtQuestionSort, 7);
        sViewsWithIds.put(R.id.btnNextQuestion, 8);
        sViewsWithIds.put(R.id.btn_record, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll overwrites them, so the binding
     * counts as pending from the start.
     */
    private long mDirtyFlags = -1L;
    public ActivitySpokenTopicPracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySpokenTopicPracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order differs from the slot order, so every index has to be read against
        // sViewsWithIds. For example, btnNextQuestion is slot 8 because R.id.btnNextQuestion maps
        // to 8, and practiceView is slot 2. The leading 1 is the count of local fields, matching
        // the single onFieldChange case.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.privetix.mvvm.app.practice.spoken.view.SpokenTopicAnswerView) bindings[4]
            , (com.privetix.mvvm.app.practice.spoken.view.SpokenTopicPracticeView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Makes this binding the container of the title binding, so the title's rebind requests
        // reach this binding.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then stores this binding on root so it
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the child, so both levels refresh in one pass.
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
        // The child's pending state counts too, so the result is true if either level is dirty.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id, stores nothing and always returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title binding gets the same lifecycle owner as this binding.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding. Any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true to request a rebind.
        // A change to a single property of the title is ignored.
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
            // Clearing the flags under the lock before the work means a change made during the
            // pass sets new bits rather than being wiped.
            mDirtyFlags = 0;
        }
        // execute dependencies
        executeBindingsOn(includeTitle);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitle
    flag mapping end*/
}
