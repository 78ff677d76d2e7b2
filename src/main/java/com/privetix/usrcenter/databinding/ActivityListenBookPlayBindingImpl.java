/*
 * Connects the listen-book play layout's views to the fields of ActivityListenBookPlayBinding and
 * keeps two included bindings, the title and the banner, in step with it. The constructor maps a
 * six-slot view array, ties both includes to this binding and marks everything dirty. mDirtyFlags,
 * guarded by synchronized(this), holds bit 0x1 for the title, 0x2 for the banner and 0x4 for a
 * full rebind. Each rebind clears all bits, then runs the title's and the banner's pending
 * bindings, in that order.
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
 * Binds no variables; the included inTitle and banner are kept in step with this binding.
 */
public class ActivityListenBookPlayBindingImpl extends ActivityListenBookPlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has six slots: 0 the root LinearLayout, 1 the title include, 2 the banner
        // include, 3 web_content, 4 txt_expend and 5 listen_play_view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under root slot 0. The three arrays are read in parallel, so
        // center_title_layout_base fills slot 1 and layout_listen_book_ad fills slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"center_title_layout_base", "layout_listen_book_ad"},
            new int[] {1, 2},
            new int[] {R.layout.center_title_layout_base, R.layout.layout_listen_book_ad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_content, 3);
        sViewsWithIds.put(R.id.txt_expend, 4);
        sViewsWithIds.put(R.id.listen_play_view, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityListenBookPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must match the IncludedLayouts size, so that indices 0 to 5 are filled for the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityListenBookPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: id 0 for inTitle and id 1 for banner, which
        // onFieldChange routes the same way.
        super(bindingComponent, root, 2
            , (com.privetix.usrcenter.databinding.LayoutListenBookAdBinding) bindings[2]
            , (com.privetix.usrcenter.databinding.CenterTitleLayoutBaseBinding) bindings[1]
            , (com.privetix.usrcenter.listen.ListBookPlayView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Makes this the containing binding of both includes, so a rebind that either one requests
        // is passed up to this binding.
        setContainedBinding(this.inTitle);
        setContainedBinding(this.banner);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Both includes are invalidated next, so their own
                // views rebind as well.
                mDirtyFlags = 0x4L;
        }
        inTitle.invalidateAll();
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's bits, then the title, then the banner. It returns true as soon
            // as any of them has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inTitle.hasPendingBindings()) {
            return true;
        }
        if (banner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same lifecycle owner is passed on to both includes.
        super.setLifecycleOwner(lifecycleOwner);
        inTitle.setLifecycleOwner(lifecycleOwner);
        banner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, local field 1 with BR._all goes to onChangeBanner and sets 0x2. Any id
        // other than 0 or 1 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInTitle((com.privetix.usrcenter.databinding.CenterTitleLayoutBaseBinding) object, fieldId);
            case 1 :
                return onChangeBanner((com.privetix.usrcenter.databinding.LayoutListenBookAdBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitle(com.privetix.usrcenter.databinding.CenterTitleLayoutBaseBinding InTitle, int fieldId) {
        // Only BR._all counts; a narrower field id of the title returns false and leaves the bits
        // alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBanner(com.privetix.usrcenter.databinding.LayoutListenBookAdBinding Banner, int fieldId) {
        // The banner follows the same rule, with its own bit, 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the includes run means a change raised during their run sets a new
            // bit and requests another rebind.
            mDirtyFlags = 0;
        }
        // The title runs first, then the banner. Each runs only the bindings it has pending.
        executeBindingsOn(inTitle);
        executeBindingsOn(banner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inTitle
        flag 1 (0x2L): banner
        flag 2 (0x4L): null
    flag mapping end*/
}
