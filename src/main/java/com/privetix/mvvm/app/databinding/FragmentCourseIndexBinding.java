/*
 * Holds the eight views of the fragment_course_index layout: four TextViews, a RecyclerView, a
 * SwipeRefreshLayout, a RelativeLayout and a LinearLayout. It also offers the static entry points
 * that produce a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_course_index. Every bind overload casts
 * the binding looked up for an existing root view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The constructor only stores views that a subclass has
 * already looked up and cast.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetix.mvvm.app.R;

public abstract class FragmentCourseIndexBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseClassic;

  @NonNull
  public final TextView courseFaceToFace;

  @NonNull
  public final RecyclerView courseIndexRv;

  @NonNull
  public final SwipeRefreshLayout courseIndexSwipe;

  @NonNull
  public final TextView courseSmall;

  @NonNull
  public final TextView courseVip;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout topCourse;

  /**
   * A subclass passes the eight views in this parameter order, together with its count of
   * observable local fields. Nothing here checks them.
   */
  protected FragmentCourseIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseClassic, TextView courseFaceToFace, RecyclerView courseIndexRv,
      SwipeRefreshLayout courseIndexSwipe, TextView courseSmall, TextView courseVip,
      RelativeLayout layoutContent, LinearLayout topCourse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseClassic = courseClassic;
    this.courseFaceToFace = courseFaceToFace;
    this.courseIndexRv = courseIndexRv;
    this.courseIndexSwipe = courseIndexSwipe;
    this.courseSmall = courseSmall;
    this.courseVip = courseVip;
    this.layoutContent = layoutContent;
    this.topCourse = topCourse;
  }

  @NonNull
  public static FragmentCourseIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentCourseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to the binding that inflateInternal creates.
    return ViewDataBinding.<FragmentCourseIndexBinding>inflateInternal(inflater, R.layout.fragment_course_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourseIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The overload below inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentCourseIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentCourseIndexBinding>inflateInternal(inflater, R.layout.fragment_course_index, null, false, component);
  }

  public static FragmentCourseIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static FragmentCourseIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_course_index layout for the cast to this type to
    // hold.
    return (FragmentCourseIndexBinding)bind(component, view, R.layout.fragment_course_index);
  }
}
