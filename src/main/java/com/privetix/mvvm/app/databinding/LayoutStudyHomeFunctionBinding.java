package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.R;

/**
 * Binding for layout_study_home_function. The layout has no views with ids, so the binding only
 * holds the root.
 */
public abstract class LayoutStudyHomeFunctionBinding extends ViewDataBinding {
  protected LayoutStudyHomeFunctionBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutStudyHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static LayoutStudyHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStudyHomeFunctionBinding>inflateInternal(inflater, R.layout.layout_study_home_function, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStudyHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static LayoutStudyHomeFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStudyHomeFunctionBinding>inflateInternal(inflater, R.layout.layout_study_home_function, null, false, component);
  }

  public static LayoutStudyHomeFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static LayoutStudyHomeFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStudyHomeFunctionBinding)bind(component, view, R.layout.layout_study_home_function);
  }
}
