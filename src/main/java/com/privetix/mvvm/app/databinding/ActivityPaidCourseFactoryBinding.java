/*
 * Gives typed access to the paid course list layout: the included title binding, a RecyclerView
 * and a TabLayout, each a public final field set once by the constructor. The inflate overloads
 * and bind all resolve to ViewDataBinding helpers with activity_paid_course_factory. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.privetix.mvvm.app.R;

/**
 * Binding for activity_paid_course_factory: includeTitle (the included study_title_layout_base);
 * recContent, tablayout.
 */
public abstract class ActivityPaidCourseFactoryBinding extends ViewDataBinding {
  @NonNull
  public final StudyTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final RecyclerView recContent;

  @NonNull
  public final TabLayout tablayout;

  /**
   * The views come in already cast, and _localFieldCount goes to ViewDataBinding for the observed
   * fields a subclass tracks.
   */
  protected ActivityPaidCourseFactoryBinding(Object _bindingComponent,
      View _root, int _localFieldCount, StudyTitleLayoutBaseBinding includeTitle,
      RecyclerView recContent, TabLayout tablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.recContent = recContent;
    this.tablayout = tablayout;
  }

  @NonNull
  public static ActivityPaidCourseFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityPaidCourseFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaidCourseFactoryBinding>inflateInternal(inflater, R.layout.activity_paid_course_factory, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaidCourseFactoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params a parent would give are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityPaidCourseFactoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false reuses the same helper as the parented overload.
    return ViewDataBinding.<ActivityPaidCourseFactoryBinding>inflateInternal(inflater, R.layout.activity_paid_course_factory, null, false, component);
  }

  /**
   * Meant for a view tree already inflated from activity_paid_course_factory.
   */
  public static ActivityPaidCourseFactoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityPaidCourseFactoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that layout id yields this binding type.
    return (ActivityPaidCourseFactoryBinding)bind(component, view, R.layout.activity_paid_course_factory);
  }
}
