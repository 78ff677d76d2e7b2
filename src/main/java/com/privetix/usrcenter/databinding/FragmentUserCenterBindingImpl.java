/*
 * Concrete binding for fragment_user_center. It nests two child bindings and keeps them in step
 * with itself. The constructor maps 15 slots, passes the named views and child bindings up, and
 * links the children. It then invalidates, which also invalidates both children. Bits 0x1 and 0x2
 * of mDirtyFlags record a full change reported by inNum or inPart, and 0x4 records a full
 * invalidation. executeBindings clears all bits and then runs any pending work in each child.
 * hasPendingBindings checks this binding first and then each child.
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
 * Binds no variables; the included inNum and inPart are kept in step with this binding.
 */
public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts holds 15 entries, one per bindings slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 6 is the container of both includes: layout_user_center_number fills slot 10 and
        // layout_user_center_main_function fills slot 11.
        sIncludes.setIncludes(6, 
            new String[] {"layout_user_center_number", "layout_user_center_main_function"},
            new int[] {10, 11},
            new int[] {R.layout.layout_user_center_number, R.layout.layout_user_center_main_function});
        // Slots 6, 10 and 11 are absent here; the include setup above places them instead of an id
        // lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_center, 1);
        sViewsWithIds.put(R.id.iv_saomiao, 2);
        sViewsWithIds.put(R.id.center_notification, 3);
        sViewsWithIds.put(R.id.centet_setting, 4);
        sViewsWithIds.put(R.id.center_swipe, 5);
        sViewsWithIds.put(R.id.center_ll_user, 7);
        sViewsWithIds.put(R.id.center_head_iv, 8);
        sViewsWithIds.put(R.id.center_user_name, 9);
        sViewsWithIds.put(R.id.center_banner, 12);
        sViewsWithIds.put(R.id.center_rv_function, 13);
        sViewsWithIds.put(R.id.center_rv_other, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 6 has no public field; it is kept only because it hosts the two includes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public FragmentUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at 0, ids at 1 to 5, 7 to 9 and 12 to 14, the include host at 6 and
        // the includes at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, because inNum and inPart are tracked as local fields 0 and 1.
        // Arguments follow the parameter order; for example, centerBanner comes from bindings[12]
        // and inNum from bindings[10].
        super(bindingComponent, root, 2
            , (com.youth.banner.Banner) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.privetix.usrcenter.databinding.LayoutUserCenterNumberBinding) bindings[10]
            , (com.privetix.usrcenter.databinding.LayoutUserCenterMainFunctionBinding) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Links each child to this binding through the library, so the child is treated as part of
        // this one.
        setContainedBinding(this.inNum);
        setContainedBinding(this.inPart);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        // Both tagged LinearLayouts have their layout tags cleared once mapBindings has placed
        // them.
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; the children get their own invalidateAll calls
                // next, so all three bindings become pending.
                mDirtyFlags = 0x4L;
        }
        inNum.invalidateAll();
        inPart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child can be pending while this binding's flags are 0, so the result is true if any of
        // the three bindings has work left.
        if (inNum.hasPendingBindings()) {
            return true;
        }
        if (inPart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the value is ignored and true is returned for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children, so the parent and the children observe the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        inNum.setLifecycleOwner(lifecycleOwner);
        inPart.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the observed-field numbering: 0 is inNum and 1 is inPart. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInNum((com.privetix.usrcenter.databinding.LayoutUserCenterNumberBinding) object, fieldId);
            case 1 :
                return onChangeInPart((com.privetix.usrcenter.databinding.LayoutUserCenterMainFunctionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInNum(com.privetix.usrcenter.databinding.LayoutUserCenterNumberBinding InNum, int fieldId) {
        // Only an all-fields notice marks the child dirty. For example, flags 0 become 0x1 and the
        // method returns true, while any other fieldId leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInPart(com.privetix.usrcenter.databinding.LayoutUserCenterMainFunctionBinding InPart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // The same rule as for inNum, using bit 0x2; for example, 0x1 becomes 0x3 when
                    // both children have reported.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit before the children run, so a change reported during their
            // execution sets a fresh flag and is not lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings as part of this pass, in the order
        // inNum then inPart.
        executeBindingsOn(inNum);
        executeBindingsOn(inPart);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inNum
        flag 1 (0x2L): inPart
        flag 2 (0x4L): null
    flag mapping end*/
}
