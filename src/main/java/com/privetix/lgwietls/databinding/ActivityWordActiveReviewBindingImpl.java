/*
 * Binds activity_word_active_review, which has two included layouts. mapBindings fills an 18-slot
 * array, and the private constructor casts slots into the parent's fields and registers both
 * includes as children. From then on the flag methods pass invalidation, pending checks and
 * lifecycle owners to both includes. Change notifications set 0x1 for layoutWrite or 0x2 for
 * includeTitle, and invalidateAll sets 0x4. executeBindings clears every flag, then rebinds
 * includeTitle and layoutWrite in that order. No variables of its own are bound.
 */
package com.privetix.lgwietls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.lgwietls.BR;
import com.privetix.lgwietls.R;

public class ActivityWordActiveReviewBindingImpl extends ActivityWordActiveReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 18 slots: 0 is the root LinearLayout and 1 is an inner RelativeLayout. 2 and 3
        // are the two include bindings, and 4 to 17 are the id-tagged views listed below. The
        // count must equal the 18 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The title include is a child of root slot 0 and is stored at index 2.
        sIncludes.setIncludes(0, 
            new String[] {"found_title_layout_base"},
            new int[] {2},
            new int[] {R.layout.found_title_layout_base});
        // The spelling include is nested inside slot 1, the RelativeLayout, rather than the root,
        // and is stored at index 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_review_word_spell"},
            new int[] {3},
            new int[] {com.privetix.lgwietls.R.layout.layout_review_word_spell});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads back. For example, R.id.recycler goes to
        // 17, which becomes the recycler field after a RecyclerView cast. Slot numbers must stay
        // unique and below 18.
        sViewsWithIds.put(R.id.tv_progress, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.ll_write_and_listen_container, 6);
        sViewsWithIds.put(R.id.iv_play_sound, 7);
        sViewsWithIds.put(R.id.ll_write_container, 8);
        sViewsWithIds.put(R.id.ll_zh_explain, 9);
        sViewsWithIds.put(R.id.tv_zh_explain, 10);
        sViewsWithIds.put(R.id.ll_en_explain, 11);
        sViewsWithIds.put(R.id.tv_en_explain, 12);
        sViewsWithIds.put(R.id.tv_zh_to_en, 13);
        sViewsWithIds.put(R.id.ll_en_to_zh_container, 14);
        sViewsWithIds.put(R.id.tv_word, 15);
        sViewsWithIds.put(R.id.tv_phonetic, 16);
        sViewsWithIds.put(R.id.recycler, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityWordActiveReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityWordActiveReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, which are the two includes. onFieldChange
        // numbers them 0 for layoutWrite and 1 for includeTitle, the reverse of their slot order.
        super(bindingComponent, root, 2
            , (com.privetix.found.databinding.FoundTitleLayoutBaseBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.privetix.lgwietls.databinding.LayoutReviewWordSpellBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        setContainedBinding(this.includeTitle);
        setContainedBinding(this.layoutWrite);
        // The root and the RelativeLayout are kept privately with their tags cleared. They are not
        // exposed as public fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 rather than or-ing it in, then invalidates both includes, so
                // one requestRebind covers all three bindings.
                mDirtyFlags = 0x4L;
        }
        includeTitle.invalidateAll();
        layoutWrite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either include still has work, even when this binding's own flags are
        // zero.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        if (layoutWrite.hasPendingBindings()) {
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
        includeTitle.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding.
        layoutWrite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the numbering in the flag mapping. Any id other than 0 or 1
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutWrite((com.privetix.lgwietls.databinding.LayoutReviewWordSpellBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTitle((com.privetix.found.databinding.FoundTitleLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutWrite(com.privetix.lgwietls.databinding.LayoutReviewWordSpellBinding LayoutWrite, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // Only the all-fields notification sets a bit, 0x1 for layoutWrite. Other
                    // field ids return false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.privetix.found.databinding.FoundTitleLayoutBaseBinding IncludeTitle, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // This sets 0x2 for includeTitle, again only for the all-fields notification.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before either include runs, so changes arriving
            // during the pass are kept for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
        executeBindingsOn(layoutWrite);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutWrite
        flag 1 (0x2L): includeTitle
        flag 2 (0x4L): null
    flag mapping end*/
}
