/*
 * Gives typed access to the list, refresh and bottom-bar views of fragment_center_course, and
 * produces the binding by inflating that layout or by wrapping an existing view from it. Each
 * overload that takes no component supplies DataBindingUtil's default one and delegates to the
 * overload that does. Every path ends in ViewDataBinding with R.layout.fragment_center_course, and
 * the protected constructor fills the five final fields from views a subclass has already found.
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetix.usrcenter.R;

/**
 * Binding for fragment_center_course: baseRecycler, baseSwipe, llCourseBottom, tvDelete,
 * tvSelectAll.
 */
public abstract class FragmentCenterCourseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView baseRecycler;

  @NonNull
  public final SwipeRefreshLayout baseSwipe;

  @NonNull
  public final LinearLayout llCourseBottom;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Views arrive in parameter order, not layout order; a subclass must match each argument to the
   * right field, since all five are assigned exactly once here.
   */
  protected FragmentCenterCourseBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RecyclerView baseRecycler, SwipeRefreshLayout baseSwipe,
      LinearLayout llCourseBottom, TextView tvDelete, TextView tvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRecycler = baseRecycler;
    this.baseSwipe = baseSwipe;
    this.llCourseBottom = llCourseBottom;
    this.tvDelete = tvDelete;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static FragmentCenterCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is not null, the inflated hierarchy is also added to
    // root, following LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentCenterCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCenterCourseBinding>inflateInternal(inflater, R.layout.fragment_center_course, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCenterCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentCenterCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the binding's root view to
    // a container itself.
    return ViewDataBinding.<FragmentCenterCourseBinding>inflateInternal(inflater, R.layout.fragment_center_course, null, false, component);
  }

  public static FragmentCenterCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static FragmentCenterCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from fragment_center_course, because the cast assumes the
    // library returns the binding type registered for that layout.
    return (FragmentCenterCourseBinding)bind(component, view, R.layout.fragment_center_course);
  }
}
