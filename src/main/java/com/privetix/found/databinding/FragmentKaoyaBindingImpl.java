/*
 * Binds a layout whose root RelativeLayout contains a LinearLayout, a RecyclerView, two TextViews,
 * an ImageView and a ViewPager. The public constructor maps the tree into a seven-slot array. The
 * private one casts each slot to its view type, passes them to the superclass, clears the root's
 * tag, registers the binding on the root and invalidates. mDirtyFlags, under the instance lock,
 * records pending rebinds.
 */
package com.privetix.found.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.found.R;

/**
 * Binds no variables or expressions, so a rebind only clears the dirty flag.
 */
public class FragmentKaoyaBindingImpl extends FragmentKaoyaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_tab, 1);
        sViewsWithIds.put(R.id.kaoya_tab, 2);
        sViewsWithIds.put(R.id.txt_kaoya_sort, 3);
        sViewsWithIds.put(R.id.kaoya_viewpager, 4);
        sViewsWithIds.put(R.id.fl_home_sub_exam, 5);
        // The six ids take slots 1 to 6 and the root takes slot 0, giving size 7. A further id
        // would need slot 7 and a larger size below.
        sViewsWithIds.put(R.id.fl_home_sub_note, 6);
    }

    public FragmentKaoyaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentKaoyaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slots 5 and 6 come
        // first (fl_home_sub_exam cast to ImageView, fl_home_sub_note cast to TextView), and the
        // root, slot 0, comes third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.kaoyaParent.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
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
