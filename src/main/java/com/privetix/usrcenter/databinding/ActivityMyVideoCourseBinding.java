/*
 * Declares typed references to the included title binding, a TabLayout and a ViewPager for the
 * video course layout, along with static factories that produce an instance. Each inflate overload
 * inflates R.layout.activity_my_video_course through ViewDataBinding.inflateInternal. Each bind
 * overload attaches to an existing root view through ViewDataBinding.bind. The overloads without a
 * component use DataBindingUtil's default one, and field values arrive from the subclass through
 * the protected constructor.
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privetix.usrcenter.R;

/**
 * Binding for activity_my_video_course: inTitle (the included center_title_layout_base); tabLayout,
 * viewPager.
 */
public abstract class ActivityMyVideoCourseBinding extends ViewDataBinding {
  /**
   * Binding of the included title layout; its views are reached through it.
   */
  @NonNull
  public final CenterTitleLayoutBaseBinding inTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Here argument order matches slot order in the subclass, slots 1 to 3.
   */
  protected ActivityMyVideoCourseBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CenterTitleLayoutBaseBinding inTitle, TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMyVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityMyVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyVideoCourseBinding>inflateInternal(inflater, R.layout.activity_my_video_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityMyVideoCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and nothing is attached.
    return ViewDataBinding.<ActivityMyVideoCourseBinding>inflateInternal(inflater, R.layout.activity_my_video_course, null, false, component);
  }

  public static ActivityMyVideoCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityMyVideoCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, since the result is cast to this binding type.
    return (ActivityMyVideoCourseBinding)bind(component, view, R.layout.activity_my_video_course);
  }
}
