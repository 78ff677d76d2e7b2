/*
 * Wraps R.layout.fragment_found_base_list with typed access to its RecyclerView and
 * SwipeRefreshLayout, plus static factories to inflate it or bind to a view of it. Data flows one
 * way: the library inflates or locates the views, the concrete subclass passes them to the
 * protected constructor, and callers read the final fields afterwards. The class keeps no other
 * state of its own.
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

public abstract class FragmentFoundBaseListBinding extends ViewDataBinding {
  /**
   * Non-null and final, so code using the binding may read it without checks once any factory has
   * returned.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  protected FragmentFoundBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentFoundBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses DataBindingUtil's default component, which stays null unless
    // one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentFoundBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFoundBaseListBinding>inflateInternal(inflater, R.layout.fragment_found_base_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFoundBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentFoundBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned tree is detached and must be added to a parent by the
    // caller.
    return ViewDataBinding.<FragmentFoundBaseListBinding>inflateInternal(inflater, R.layout.fragment_found_base_list, null, false, component);
  }

  public static FragmentFoundBaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentFoundBaseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Both bind overloads end here with this layout id; the cast narrows the library's general
    // return type.
    return (FragmentFoundBaseListBinding)bind(component, view, R.layout.fragment_found_base_list);
  }
}
