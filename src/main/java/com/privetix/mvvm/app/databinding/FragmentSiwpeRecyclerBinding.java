/*
 * Holds the RecyclerView and SwipeRefreshLayout of the fragment_siwpe_recycler layout and offers
 * static inflate and bind entry points for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_siwpe_recycler. Every bind overload casts
 * the binding looked up for an existing root view. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The constructor only stores views that a subclass has
 * already found.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetix.mvvm.app.R;

public abstract class FragmentSiwpeRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * A subclass passes the two views, already cast, together with the number of observable local
   * fields it tracks.
   */
  protected FragmentSiwpeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.swipeLayout = swipeLayout;
  }

  @NonNull
  public static FragmentSiwpeRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentSiwpeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to the binding that inflateInternal creates.
    return ViewDataBinding.<FragmentSiwpeRecyclerBinding>inflateInternal(inflater, R.layout.fragment_siwpe_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSiwpeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentSiwpeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentSiwpeRecyclerBinding>inflateInternal(inflater, R.layout.fragment_siwpe_recycler, null, false, component);
  }

  public static FragmentSiwpeRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static FragmentSiwpeRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_siwpe_recycler layout for the cast to this type to
    // hold.
    return (FragmentSiwpeRecyclerBinding)bind(component, view, R.layout.fragment_siwpe_recycler);
  }
}
