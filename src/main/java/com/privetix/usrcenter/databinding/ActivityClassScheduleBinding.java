/*
 * Gives typed access to the class-schedule screen's views: a swipe-refresh container, a list, and
 * an included title bar whose own binding is exposed as classTitle. Callers get an instance from
 * an inflate overload, or from bind on a view already inflated. Every path ends in ViewDataBinding
 * with R.layout.activity_class_schedule and a binding component. The overloads without a component
 * pass DataBindingUtil's default one.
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
 * Binding for activity_class_schedule: classTitle (the included center_title_layout_base);
 * baseSwipe, recyclerView.
 */
public abstract class ActivityClassScheduleBinding extends ViewDataBinding {
  /**
   * The fields are final and set once in the constructor, from views the subclass has already
   * mapped out of the inflated tree.
   */
  @NonNull
  public final SwipeRefreshLayout baseSwipe;

  @NonNull
  public final CenterTitleLayoutBaseBinding classTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observed slots. The subclass passes 1 here, for the included
   * title.
   */
  protected ActivityClassScheduleBinding(Object _bindingComponent,
      View _root, int _localFieldCount, SwipeRefreshLayout baseSwipe,
      CenterTitleLayoutBaseBinding classTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseSwipe = baseSwipe;
    this.classTitle = classTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as in LayoutInflater.inflate: root gives layout params, and
    // attachToRoot decides whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassScheduleBinding>inflateInternal(inflater, R.layout.activity_class_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityClassScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and the caller must attach the root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityClassScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClassScheduleBinding>inflateInternal(inflater, R.layout.activity_class_schedule, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_class_schedule layout, since the lookup uses
   * that layout id.
   */
  public static ActivityClassScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityClassScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding made for this layout id is an
    // ActivityClassScheduleBinding.
    return (ActivityClassScheduleBinding)bind(component, view, R.layout.activity_class_schedule);
  }
}
