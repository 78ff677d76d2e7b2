/*
 * Wires the activity_listen_sentence layout to its typed fields: a static table maps view ids and
 * the included title layout to slots of a bindings array, and the constructor casts those slots
 * into the fields. A dirty-flag word starts as all ones, so a fresh binding reports pending work.
 * Changes in the included title binding, observed as local field 0, set flag 0x1, and
 * invalidateAll sets flag 0x2. executeBindings clears both flags and forwards to the include.
 */
package com.privetix.lgwietls.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.privetix.lgwietls.R;
import com.privetix.lgwietls.activity.study.listen.ListenTabView;
import com.privetix.lgwietls.activity.study.listen.PassageWithTranslateView;
import com.privetix.lgwietls.activity.study.listen.SingleSentenceView;
import com.privetix.lgwietls.view.play.ListenFilePlayView;
import com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding;

public class ActivityListenSentenceBindingImpl extends ActivityListenSentenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 0 is the root, slot 1 the included study_title_layout_base, and slots 2
        // to 5 the views with the ids below, matching the count 6 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"study_title_layout_base"},
            new int[] {1},
            new int[] {R.layout.study_title_layout_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.listen_tab_view, 2);
        sViewsWithIds.put(R.id.content_view, 3);
        sViewsWithIds.put(R.id.singleView, 4);
        sViewsWithIds.put(R.id.ll_bottom, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityListenSentenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityListenSentenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, only inTitle; arguments follow the base
        // constructor's order, not slot order, so contentView comes from slot 3 and inTitle from
        // slot 1.
        super(bindingComponent, root, 1
            , (PassageWithTranslateView) bindings[3]
            , (StudyTitleLayoutBaseBinding) bindings[1]
            , (ListenFilePlayView) bindings[5]
            , (ListenTabView) bindings[2]
            , (SingleSentenceView) bindings[4]
            );
        // Registering inTitle as contained routes the title's rebind requests through this
        // binding.
        setContainedBinding(this.inTitle);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces a pending 0x1 mark; the include is invalidated on its own.
                mDirtyFlags = 0x2L;
        }
        inTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The include is checked only after this binding's own flags show nothing pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports success for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInTitle((StudyTitleLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitle(StudyTitleLayoutBaseBinding InTitle, int fieldId) {
        // field id 0 stands for "all fields"
        if (fieldId == 0) {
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
        // Runs the title include's pending bindings after this binding's flags are cleared.
        executeBindingsOn(inTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
