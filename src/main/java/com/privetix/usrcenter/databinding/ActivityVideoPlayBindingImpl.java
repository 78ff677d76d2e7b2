/*
 * Connects a LinearLayout root, an included title layout, a video view and a RecyclerView to a
 * binding that has no variables. Refreshing it therefore only means clearing its flags and running
 * the title binding. The views come from one mapBindings pass over four slots and are cast into
 * fields by the private constructor, which also adopts the title binding, stores this binding on
 * the root and marks everything dirty. The title binding is kept in step: invalidation, pending
 * checks, lifecycle owner and execution all pass through to it.
 */
package com.privetix.usrcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.usrcenter.BR;
import com.privetix.usrcenter.R;

/**
 * Binds no variables; the included inTitle is kept in step with this binding.
 */
public class ActivityVideoPlayBindingImpl extends ActivityVideoPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"center_title_layout_base"},
            new int[] {1},
            new int[] {R.layout.center_title_layout_base});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the video view and slot 3 the list; the super call below reorders them into
        // field order.
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.rv_video_list, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.privetix.usrcenter.databinding.CenterTitleLayoutBaseBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.privetix.lgwvideo.vod.LGWVideoView) bindings[2]
            );
        setContainedBinding(this.inTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: right after construction the word is 0x2, so hasPendingBindings returns
                // true until a rebind runs.
                mDirtyFlags = 0x2L;
        }
        inTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist; the value is dropped and true is returned for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInTitle((com.privetix.usrcenter.databinding.CenterTitleLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitle(com.privetix.usrcenter.databinding.CenterTitleLayoutBaseBinding InTitle, int fieldId) {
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
            // Cleared first, so a change that arrives while the title executes sets a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(inTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
