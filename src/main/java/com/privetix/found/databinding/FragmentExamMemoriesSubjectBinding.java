/*
 * Holds typed handles to a RecyclerView and a SwipeRefreshLayout from
 * R.layout.fragment_exam_memories_subject, and offers static factories to create or attach to that
 * layout. Inflation goes through ViewDataBinding.inflateInternal and attaching goes through
 * ViewDataBinding.bind, both keyed by the same layout id. The concrete subclass chosen for that id
 * hands both views to the protected constructor.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetix.found.R;

public abstract class FragmentExamMemoriesSubjectBinding extends ViewDataBinding {
  /**
   * The list view of the layout; final and set once in the constructor.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The pull-to-refresh container; also final, so callers can hold it across the binding's
   * lifetime.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  protected FragmentExamMemoriesSubjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    // Java requires the super call first; ViewDataBinding stores the component, root view and
    // local field count here.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentExamMemoriesSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentExamMemoriesSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExamMemoriesSubjectBinding>inflateInternal(inflater, R.layout.fragment_exam_memories_subject, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamMemoriesSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the one-argument form returns an unattached root built with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentExamMemoriesSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExamMemoriesSubjectBinding>inflateInternal(inflater, R.layout.fragment_exam_memories_subject, null, false, component);
  }

  public static FragmentExamMemoriesSubjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentExamMemoriesSubjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general result of the shared bind helper to this layout's binding type.
    return (FragmentExamMemoriesSubjectBinding)bind(component, view, R.layout.fragment_exam_memories_subject);
  }
}
