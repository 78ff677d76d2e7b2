/*
 * Declares the typed view fields of a layout that holds a back ImageView and a TextView. It also
 * offers static entry points that create a binding either by inflating the layout or by attaching
 * to a view already inflated from it. Every overload ends in ViewDataBinding.inflateInternal or
 * bind with the layout id, using DataBindingUtil's default component when none is given. A
 * concrete subclass supplies the field values through the protected constructor.
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.usrcenter.R;

/**
 * Binding for activity_liuxue: ivLiuXueBack, tvDownloadApp.
 */
public abstract class ActivityLiuxueBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLiuXueBack;

  @NonNull
  public final TextView tvDownloadApp;

  /**
   * Takes views already found by the subclass; the local field count is how many observable fields
   * it may watch, and the subclass passes zero for this layout.
   */
  protected ActivityLiuxueBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView ivLiuXueBack, TextView tvDownloadApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLiuXueBack = ivLiuXueBack;
    this.tvDownloadApp = tvDownloadApp;
  }

  @NonNull
  public static ActivityLiuxueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new tree is not added to root, which then only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityLiuxueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiuxueBinding>inflateInternal(inflater, R.layout.activity_liuxue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiuxueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityLiuxueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree whose root's layout params are not applied.
    return ViewDataBinding.<ActivityLiuxueBinding>inflateInternal(inflater, R.layout.activity_liuxue, null, false, component);
  }

  public static ActivityLiuxueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityLiuxueBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a tree inflated from this layout; the result is cast to this type.
    return (ActivityLiuxueBinding)bind(component, view, R.layout.activity_liuxue);
  }
}
