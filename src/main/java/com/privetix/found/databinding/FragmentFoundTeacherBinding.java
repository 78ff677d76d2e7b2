/*
 * Gives typed access to the single RecyclerView of R.layout.fragment_found_teacher, plus static
 * factories that inflate that layout or bind an existing view of it. Inflation and binding each
 * take an optional component. The overloads without one supply
 * DataBindingUtil.getDefaultComponent() and forward, so all six entry points reach the same two
 * ViewDataBinding helpers.
 */
package com.privetix.found.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.found.R;

public abstract class FragmentFoundTeacherBinding extends ViewDataBinding {
  /**
   * The only view this binding exposes; assigned in the constructor and never reassigned.
   */
  @NonNull
  public final RecyclerView rvTeacherContent;

  protected FragmentFoundTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTeacherContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTeacherContent = rvTeacherContent;
  }

  @NonNull
  public static FragmentFoundTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated content to root at once; false only uses root to build
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentFoundTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFoundTeacherBinding>inflateInternal(inflater, R.layout.fragment_found_teacher, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFoundTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentFoundTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout params from one and is not attached.
    return ViewDataBinding.<FragmentFoundTeacherBinding>inflateInternal(inflater, R.layout.fragment_found_teacher, null, false, component);
  }

  public static FragmentFoundTeacherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentFoundTeacherBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general binding to this type; the view should come from this layout.
    return (FragmentFoundTeacherBinding)bind(component, view, R.layout.fragment_found_teacher);
  }
}
