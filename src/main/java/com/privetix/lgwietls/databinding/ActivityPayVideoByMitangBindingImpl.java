/*
 * Wires the video payment layout to its binding. The static tables tell mapBindings which of nine
 * slots each view fills, and the private constructor casts those slots into the base class fields.
 * The binding has no variables of its own, so its dirty flags only mark that a pass is due. That
 * pass rebinds the included title binding. Invalidation, pending checks and the lifecycle owner
 * are all passed on to includeTitle as well.
 */
package com.privetix.lgwietls.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privetix.lgwietls.BR;
import com.privetix.lgwietls.R;

/**
 * Binds no variables; the included includeTitle is kept in step with this binding.
 */
public class ActivityPayVideoByMitangBindingImpl extends ActivityPayVideoByMitangBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, 1 is the included title layout, and 2 to 8 are
        // the seven id views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"found_title_layout_base"},
            new int[] {1},
            new int[] {R.layout.found_title_layout_base});
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout order, from content_cover at 2 down to btn_pay at 8. The
        // constructor reads these numbers back by index.
        sViewsWithIds.put(R.id.content_cover, 2);
        sViewsWithIds.put(R.id.tv_content_name, 3);
        sViewsWithIds.put(R.id.tv_content_price, 4);
        sViewsWithIds.put(R.id.et_contact_name, 5);
        sViewsWithIds.put(R.id.et_contact_phone, 6);
        sViewsWithIds.put(R.id.txt_need_pay_money, 7);
        sViewsWithIds.put(R.id.btn_pay, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayVideoByMitangBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPayVideoByMitangBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only includeTitle as field 0. The
        // casts follow the base constructor's alphabetical parameter order, so btnPay takes slot 8
        // first and txtNeedPayMoney takes slot 7 last.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.privetix.found.databinding.FoundTitleLayoutBaseBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Registers includeTitle as a binding contained in this one.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so that its first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, which no other path sets. hasPendingBindings then reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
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
        if (includeTitle.hasPendingBindings()) {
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.privetix.found.databinding.FoundTitleLayoutBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.privetix.found.databinding.FoundTitleLayoutBaseBinding IncludeTitle, int fieldId) {
        // Only a change of the whole title binding sets flag 0x1. Any other field id is reported
        // as no change.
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
            // Clears every flag first, then lets the title binding run its own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
