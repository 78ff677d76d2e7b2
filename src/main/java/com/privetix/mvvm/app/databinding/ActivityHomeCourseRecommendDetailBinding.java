/*
 * Gives typed access to the recommended course detail layout: three included bindings and three
 * views, each a public final field set once by the constructor. The static inflate methods inflate
 * that layout through ViewDataBinding.inflateInternal, and bind wraps a view tree already inflated
 * from it. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.mvvm.app.R;

/**
 * Binding for activity_home_course_recommend_detail: inCourse (the included
 * layout_recommend_course_info), includeBottom (the included layout_home_course_detail_bottom),
 * includeTitle (the included study_title_layout_base); lgwVideoView, rvVideoLabel, tvVideoTitle.
 */
public abstract class ActivityHomeCourseRecommendDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutRecommendCourseInfoBinding inCourse;

  @NonNull
  public final LayoutHomeCourseDetailBottomBinding includeBottom;

  @NonNull
  public final StudyTitleLayoutBaseBinding includeTitle;

  /**
   * Typed as ImageView in this layout.
   */
  @NonNull
  public final ImageView lgwVideoView;

  @NonNull
  public final RecyclerView rvVideoLabel;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding for the observed fields a subclass tracks, and
   * the arguments arrive already cast from the inflated tree.
   */
  protected ActivityHomeCourseRecommendDetailBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LayoutRecommendCourseInfoBinding inCourse,
      LayoutHomeCourseDetailBottomBinding includeBottom, StudyTitleLayoutBaseBinding includeTitle,
      ImageView lgwVideoView, RecyclerView rvVideoLabel, TextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inCourse = inCourse;
    this.includeBottom = includeBottom;
    this.includeTitle = includeTitle;
    this.lgwVideoView = lgwVideoView;
    this.rvVideoLabel = rvVideoLabel;
    this.tvVideoTitle = tvVideoTitle;
  }

  @NonNull
  public static ActivityHomeCourseRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, and attaches to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeCourseRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id together with root and attachToRoot, so one helper serves every inflate
    // variant.
    return ViewDataBinding.<ActivityHomeCourseRecommendDetailBinding>inflateInternal(inflater, R.layout.activity_home_course_recommend_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeCourseRecommendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a parent are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeCourseRecommendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeCourseRecommendDetailBinding>inflateInternal(inflater, R.layout.activity_home_course_recommend_detail, null, false, component);
  }

  /**
   * Expects a view tree inflated from activity_home_course_recommend_detail, whose layout id the
   * overload below passes on.
   */
  public static ActivityHomeCourseRecommendDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityHomeCourseRecommendDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that layout id yields this binding type.
    return (ActivityHomeCourseRecommendDetailBinding)bind(component, view, R.layout.activity_home_course_recommend_detail);
  }
}
