/*
 * Builds the concrete binding for activity_ielts_info_browser by finding, in one pass, the root,
 * the included title binding and ten views with ids, and keeps a dirty bit mask for rebinds.
 * mapBindings fills a twelve-slot array and the private constructor casts each slot into the
 * parent's fields. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to includeTitle as well, so the title bar stays in step with this layout. There are no
 * variables, so a rebind only clears flags and runs the included binding.
 */
package com.privetix.found.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.found.BR;
import com.privetix.found.R;

/**
 * Binds no variables; the included includeTitle is kept in step with this binding.
 */
public class ActivityIeltsInfoBrowserBindingImpl extends ActivityIeltsInfoBrowserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, one for each of these: the root in slot 0, the include in slot 1 and ten
        // id views in slots 2 to 11; this size must agree with the 12 given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include hangs under the root (slot 0), and its found_title_layout_base binding lands
        // in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"found_title_layout_base"},
            new int[] {1},
            new int[] {R.layout.found_title_layout_base});
        sViewsWithIds = new SparseIntArray();
        // Id views are numbered from 2 upward, so content_scrollview takes slot 2 and
        // btn_add_wechat takes slot 11.
        sViewsWithIds.put(R.id.content_scrollview, 2);
        sViewsWithIds.put(R.id.content_title, 3);
        sViewsWithIds.put(R.id.content_editor_head, 4);
        sViewsWithIds.put(R.id.content_editor, 5);
        sViewsWithIds.put(R.id.content_view_count, 6);
        sViewsWithIds.put(R.id.content_web, 7);
        sViewsWithIds.put(R.id.include_sub, 8);
        sViewsWithIds.put(R.id.item_sub_title, 9);
        sViewsWithIds.put(R.id.content_recommend, 10);
        sViewsWithIds.put(R.id.btn_add_wechat, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityIeltsInfoBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityIeltsInfoBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, so the slots jump around. For example,
        // btnAddWechat comes first but reads slot 11, contentEditor reads slot 5 and includeTitle
        // reads slot 1. The count of 1 reserves local field 0 for includeTitle.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.privetix.common.common.widget.CoustomWebView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.privetix.found.databinding.FoundTitleLayoutBaseBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Registers the title binding, so its changes come back as local field 0 and it rebinds
        // with this one.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, after the lookup tag was cleared on the line
        // above.
        setRootTag(root);
        // Schedules the first pass and overwrites the all-ones start value of mDirtyFlags with
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 has no variable and stands for a full rebind; assigning it also clears
                // bit 0x1.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        // Posts the rebind for the next frame; executePendingBindings forces it sooner.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the title bar makes this binding pending too.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without storing anything, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title binding, is observed.
                return onChangeIncludeTitle((com.privetix.found.databinding.FoundTitleLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.privetix.found.databinding.FoundTitleLayoutBaseBinding IncludeTitle, int fieldId) {
        // Only a BR._all change marks bit 0x1 and asks for a rebind; any other field id returns
        // false.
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
            // Clearing the flags under the lock before running lets an invalidation made during
            // the pass start a new one.
            mDirtyFlags = 0;
        }
        // Brings the included title bar up to date in the same pass.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
