/*
 * Gives typed access to the listen-book scan screen's views: the included title bar's binding as
 * inTitle, and the tvResult text view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_listen_book_scan, and both bind overloads
 * use the same id. The overloads without a component supply DataBindingUtil's default one.
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.usrcenter.R;

/**
 * Binding for activity_listen_book_scan: inTitle (the included center_title_layout_base); tvResult.
 */
public abstract class ActivityListenBookScanBinding extends ViewDataBinding {
  /**
   * inTitle is the title's own binding, not a view; its views are reached through its fields.
   */
  @NonNull
  public final CenterTitleLayoutBaseBinding inTitle;

  @NonNull
  public final TextView tvResult;

  /**
   * The fields are set once here from views the subclass has already mapped, so the order of the
   * arguments must match that call.
   */
  protected ActivityListenBookScanBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CenterTitleLayoutBaseBinding inTitle, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.tvResult = tvResult;
  }

  @NonNull
  public static ActivityListenBookScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params, and attachToRoot decides whether the inflated tree is added to it,
    // as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityListenBookScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListenBookScanBinding>inflateInternal(inflater, R.layout.activity_listen_book_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListenBookScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and must be attached by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityListenBookScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListenBookScanBinding>inflateInternal(inflater, R.layout.activity_listen_book_scan, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_listen_book_scan layout.
   */
  public static ActivityListenBookScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityListenBookScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding made for this layout id is an
    // ActivityListenBookScanBinding.
    return (ActivityListenBookScanBinding)bind(component, view, R.layout.activity_listen_book_scan);
  }
}
