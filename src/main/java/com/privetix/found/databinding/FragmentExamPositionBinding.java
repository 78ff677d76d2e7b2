/*
 * Exposes the two RecyclerViews of R.layout.fragment_exam_position as final fields and supplies
 * static inflate and bind factories for that layout. Each overload without a component argument
 * adds DataBindingUtil.getDefaultComponent() and calls the matching overload that takes one. Those
 * overloads pass the layout id to ViewDataBinding, and the concrete subclass feeds both lists into
 * the constructor.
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

public abstract class FragmentExamPositionBinding extends ViewDataBinding {
  /**
   * List for the main content; assigned once from the constructor's fourth argument.
   */
  @NonNull
  public final RecyclerView recyclerviewContent;

  /**
   * Second list, a separate RecyclerView from recyclerviewContent, so each needs its own adapter
   * and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerviewTab;

  protected FragmentExamPositionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewContent, RecyclerView recyclerviewTab) {
    // The assignments follow parameter order. Since both arguments are RecyclerViews, swapping
    // them in a subclass call would compile but cross the two fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewContent = recyclerviewContent;
    this.recyclerviewTab = recyclerviewTab;
  }

  @NonNull
  public static FragmentExamPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentExamPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component may be null; it is passed unchanged to the library's inflation.
    return ViewDataBinding.<FragmentExamPositionBinding>inflateInternal(inflater, R.layout.fragment_exam_position, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentExamPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExamPositionBinding>inflateInternal(inflater, R.layout.fragment_exam_position, null, false, component);
  }

  public static FragmentExamPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentExamPositionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentExamPositionBinding)bind(component, view, R.layout.fragment_exam_position);
  }
}
