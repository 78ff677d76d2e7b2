/*
 * Holds the four LinearLayout containers of layout_user_center_main_function, named for coupons,
 * courses, course records and orders, so callers can attach handlers to them directly. The
 * constructor takes the views already resolved by a concrete subclass. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with this layout resource.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.usrcenter.R;

public abstract class LayoutUserCenterMainFunctionBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout centerCoupon;
    @NonNull
    public final LinearLayout centerCourse;
    @NonNull
    public final LinearLayout centerCourseRecord;
    @NonNull
    public final LinearLayout centerOrder;

    /**
     * All four view parameters are LinearLayout, so the compiler cannot catch a wrong argument
     * order. A subclass that passes them out of sequence would silently swap the fields.
     */
    protected LayoutUserCenterMainFunctionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout centerCoupon, LinearLayout centerCourse,
            LinearLayout centerCourseRecord, LinearLayout centerOrder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerCoupon = centerCoupon;
        this.centerCourse = centerCourse;
        this.centerCourseRecord = centerCourseRecord;
        this.centerOrder = centerOrder;
    }

    @NonNull
    public static LayoutUserCenterMainFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUserCenterMainFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater: true adds the tree to root, and false
        // uses root only for layout parameters.
        return ViewDataBinding.<LayoutUserCenterMainFunctionBinding>inflateInternal(inflater, R.layout.layout_user_center_main_function, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutUserCenterMainFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, leading to a detached inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUserCenterMainFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false returns a root without a parent; the caller must insert
        // it itself.
        return ViewDataBinding.<LayoutUserCenterMainFunctionBinding>inflateInternal(inflater, R.layout.layout_user_center_main_function, null, false, component);
    }

    public static LayoutUserCenterMainFunctionBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUserCenterMainFunctionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on view being the root of a layout_user_center_main_function tree.
        return (LayoutUserCenterMainFunctionBinding)bind(component, view, R.layout.layout_user_center_main_function);
    }
}
