/*
 * Declares the binding type for R.layout.fragment_resource_download, with public handles to a
 * RecyclerView and a SwipeRefreshLayout. The static inflate and bind methods without a component
 * look up DataBindingUtil's default component and forward to their deprecated overloads. Those
 * overloads create the binding through inflateInternal or ViewDataBinding.bind with this layout
 * id. A subclass supplies the two views to the protected constructor.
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

/**
 * Binding for fragment_resource_download: dowRecycler, dowSwipe.
 */
public abstract class FragmentResourceDownloadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dowRecycler;

  @NonNull
  public final SwipeRefreshLayout dowSwipe;

  /**
   * Both views are stored as given, and the local field count goes to ViewDataBinding unchanged.
   */
  protected FragmentResourceDownloadBinding(Object _bindingComponent,
      View _root, int _localFieldCount, RecyclerView dowRecycler, SwipeRefreshLayout dowSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dowRecycler = dowRecycler;
    this.dowSwipe = dowSwipe;
  }

  @NonNull
  public static FragmentResourceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentResourceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResourceDownloadBinding>inflateInternal(inflater, R.layout.fragment_resource_download, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResourceDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentResourceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a view that is not attached to any parent.
    return ViewDataBinding.<FragmentResourceDownloadBinding>inflateInternal(inflater, R.layout.fragment_resource_download, null, false, component);
  }

  public static FragmentResourceDownloadBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so a component set there applies to views bound
    // this way.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static FragmentResourceDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResourceDownloadBinding)bind(component, view, R.layout.fragment_resource_download);
  }
}
