/*
 * Exposes three TextViews, btnBuy, btnPrice and btnService, from the
 * layout_home_course_detail_bottom layout. Instances come either from inflating that layout or
 * from attaching to an existing view of it. All factories route to ViewDataBinding.inflateInternal
 * or bind with the same layout id, using the default binding component unless one is supplied. A
 * subclass passes the three views to the protected constructor in the order buy, price, service,
 * and each field is fixed from then on.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.R;

public abstract class LayoutHomeCourseDetailBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnPrice;

  @NonNull
  public final TextView btnService;

  protected LayoutHomeCourseDetailBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBuy, TextView btnPrice, TextView btnService) {
    // The base class stores the component and root and sizes its observer table from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.btnPrice = btnPrice;
    this.btnService = btnService;
  }

  @NonNull
  public static LayoutHomeCourseDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that plain callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeCourseDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the view is not added.
    return ViewDataBinding.<LayoutHomeCourseDetailBottomBinding>inflateInternal(inflater, R.layout.layout_home_course_detail_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeCourseDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeCourseDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and the caller must place it.
    return ViewDataBinding.<LayoutHomeCourseDetailBottomBinding>inflateInternal(inflater, R.layout.layout_home_course_detail_bottom, null, false, component);
  }

  public static LayoutHomeCourseDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeCourseDetailBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding is keyed on layout_home_course_detail_bottom, so the view must belong to that
    // layout.
    return (LayoutHomeCourseDetailBottomBinding)bind(component, view, R.layout.layout_home_course_detail_bottom);
  }
}
