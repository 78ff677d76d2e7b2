/*
 * Exposes the RecyclerView courseInfo and the ImageView imgVideoDescrib of the
 * layout_recommend_course_info layout. Instances come from inflating that layout or from attaching
 * to a view that is already inflated. Every factory reaches ViewDataBinding.inflateInternal or
 * bind with this layout id and the default binding component, unless a component is passed. The
 * subclass provides both views through the protected constructor, and the fields keep those
 * references for the life of the binding.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.mvvm.app.R;

public abstract class LayoutRecommendCourseInfoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseInfo;

  @NonNull
  public final ImageView imgVideoDescrib;

  protected LayoutRecommendCourseInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView courseInfo, ImageView imgVideoDescrib) {
    // The base class records the component and root and sizes its observer table by
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseInfo = courseInfo;
    this.imgVideoDescrib = imgVideoDescrib;
  }

  @NonNull
  public static LayoutRecommendCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers can skip choosing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view stays
    // detached.
    return ViewDataBinding.<LayoutRecommendCourseInfoBinding>inflateInternal(inflater, R.layout.layout_recommend_course_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecommendCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned view.
    return ViewDataBinding.<LayoutRecommendCourseInfoBinding>inflateInternal(inflater, R.layout.layout_recommend_course_info, null, false, component);
  }

  public static LayoutRecommendCourseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendCourseInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the binding registered for layout_recommend_course_info, so the view
    // should come from that layout.
    return (LayoutRecommendCourseInfoBinding)bind(component, view, R.layout.layout_recommend_course_info);
  }
}
