package com.privetix.found.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.found.R;

/**
 * Binding for layout_resource_download_filter. The layout has no views with ids, so the binding
 * only holds the root.
 */
public abstract class LayoutResourceDownloadFilterBinding extends ViewDataBinding {
  protected LayoutResourceDownloadFilterBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutResourceDownloadFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static LayoutResourceDownloadFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutResourceDownloadFilterBinding>inflateInternal(inflater, R.layout.layout_resource_download_filter, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutResourceDownloadFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static LayoutResourceDownloadFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutResourceDownloadFilterBinding>inflateInternal(inflater, R.layout.layout_resource_download_filter, null, false, component);
  }

  public static LayoutResourceDownloadFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static LayoutResourceDownloadFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutResourceDownloadFilterBinding)bind(component, view, R.layout.layout_resource_download_filter);
  }
}
