/*
 * Offers typed handles to a SwipeRefreshLayout and a RecyclerView from
 * R.layout.fragment_ielts_activity, plus static factories to inflate that layout or bind to a view
 * made from it. The factories pass this layout id to ViewDataBinding.
 * FragmentIeltsActivityBindingImpl then locates both views and gives them to the protected
 * constructor.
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

public abstract class FragmentIeltsActivityBinding extends ViewDataBinding {
  /**
   * In FragmentIeltsActivityBindingImpl this is the layout root, taken from slot 0 of the mapped
   * views.
   */
  @NonNull
  public final SwipeRefreshLayout dowSwipe;

  /**
   * Found by its id R.id.recyclerView, which FragmentIeltsActivityBindingImpl maps to slot 1.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentIeltsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout dowSwipe, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dowSwipe = dowSwipe;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentIeltsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards, so custom adapters set on DataBindingUtil still
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentIeltsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIeltsActivityBinding>inflateInternal(inflater, R.layout.fragment_ielts_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIeltsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentIeltsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A detached inflate: null parent and false, leaving attachment to the caller.
    return ViewDataBinding.<FragmentIeltsActivityBinding>inflateInternal(inflater, R.layout.fragment_ielts_activity, null, false, component);
  }

  public static FragmentIeltsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentIeltsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared helper's result; view is expected to be this layout's root.
    return (FragmentIeltsActivityBinding)bind(component, view, R.layout.fragment_ielts_activity);
  }
}
