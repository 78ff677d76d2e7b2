/*
 * Gives typed access to the RecyclerView and its SwipeRefreshLayout in fragment_recycler, and
 * creates the binding by inflating that layout or by wrapping an existing view from it. Overloads
 * that omit the component use DataBindingUtil's default component and delegate to the overloads
 * that take one, which call ViewDataBinding with R.layout.fragment_recycler. The protected
 * constructor stores the two views a subclass has located.
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetix.usrcenter.R;

/**
 * Binding for fragment_recycler: recyclerView, refreshLayout.
 */
public abstract class FragmentRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A subclass passes views it has already found; both fields are final and set only here.
   */
  protected FragmentRecyclerBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecyclerBinding>inflateInternal(inflater, R.layout.fragment_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates standalone with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<FragmentRecyclerBinding>inflateInternal(inflater, R.layout.fragment_recycler, null, false, component);
  }

  public static FragmentRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static FragmentRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from fragment_recycler, since the cast depends on the binding
    // the library maps to that layout id.
    return (FragmentRecyclerBinding)bind(component, view, R.layout.fragment_recycler);
  }
}
