/*
 * Fills the course detail screen's binding from its inflated view tree and keeps the included
 * network layout in step with it. mapBindings fills a 16-entry array from the static tables. The
 * constructor casts those slots into the base fields, registers the include and asks for a first
 * bind. invalidateAll, onFieldChange and executeBindings share mDirtyFlags under a lock on this
 * object. Because no variables are bound, each pass only rebinds the include.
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
 * Binds no variables; the included includeNetwork is kept in step with this binding.
 */
public class ActivityHomeCourseDetailBindingImpl extends ActivityHomeCourseDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout_net_work include sits inside slot 2, the FrameLayout, and its root takes slot
        // 4 of the 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"layout_net_work"},
            new int[] {4},
            new int[] {R.layout.layout_net_work});
        // Each view with an id gets a fixed slot; slots 0, 2 and 4 come from the root, the
        // FrameLayout and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_pad_top, 1);
        sViewsWithIds.put(R.id.lgw_video_view, 3);
        sViewsWithIds.put(R.id.ll_content, 5);
        sViewsWithIds.put(R.id.tv_video_title, 6);
        sViewsWithIds.put(R.id.tv_video_view_count, 7);
        sViewsWithIds.put(R.id.layout_tag, 8);
        sViewsWithIds.put(R.id.view_video_line, 9);
        sViewsWithIds.put(R.id.rv_video_list, 10);
        sViewsWithIds.put(R.id.web_video_describ, 11);
        sViewsWithIds.put(R.id.btn_service, 12);
        sViewsWithIds.put(R.id.image_consult_tip, 13);
        sViewsWithIds.put(R.id.btn_close, 14);
        sViewsWithIds.put(R.id.btn_buy_all_video, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivityHomeCourseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityHomeCourseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only includeNetwork as field 0. The
        // arguments follow the base constructor's order, so slot 15 comes first. A view of another
        // type fails its cast with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.privetix.mvvm.app.databinding.LayoutNetWorkBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.privetix.video.LGVideoView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[11]
            );
        // Registering the include routes its changes into onFieldChange.
        setContainedBinding(this.includeNetwork);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind at creation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, and it replaces any earlier bits.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so both rebind in one pass.
        includeNetwork.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNetwork.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so any id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData follows this screen's lifecycle.
        includeNetwork.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNetwork((com.privetix.mvvm.app.databinding.LayoutNetWorkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeNetwork(com.privetix.mvvm.app.databinding.LayoutNetWorkBinding IncludeNetwork, int fieldId) {
        // Only BR._all marks bit 0x1; for example, flags 0x2 become 0x3. Any other field id
        // returns false and triggers nothing.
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
            // Bits are cleared under the lock before rebinding, so a change made during the pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeNetwork);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeNetwork
        flag 1 (0x2L): null
    flag mapping end*/
}
