/*
 * Exposes the CoustomWebView of R.layout.fragment_exam_image_browser as a typed final field, and
 * provides static ways to inflate that layout or bind an existing view of it. The three-argument
 * and one-argument inflate overloads each forward to a variant that takes the default component,
 * and that variant passes the layout id to ViewDataBinding.inflateInternal. Both bind overloads
 * end in ViewDataBinding.bind with the same id.
 */
package com.privetix.found.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.common.common.widget.CoustomWebView;
import com.privetix.found.R;

public abstract class FragmentExamImageBrowserBinding extends ViewDataBinding {
  /**
   * In FragmentExamImageBrowserBindingImpl this is the layout's root view, taken from slot 0 of
   * the mapped bindings.
   */
  @NonNull
  public final CoustomWebView examImageBrowser;

  protected FragmentExamImageBrowserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoustomWebView examImageBrowser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examImageBrowser = examImageBrowser;
  }

  @NonNull
  public static FragmentExamImageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated web view is added to root at once or only takes
    // layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentExamImageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExamImageBrowserBinding>inflateInternal(inflater, R.layout.fragment_exam_image_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamImageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentExamImageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with no parent, so the caller attaches the returned root later.
    return ViewDataBinding.<FragmentExamImageBrowserBinding>inflateInternal(inflater, R.layout.fragment_exam_image_browser, null, false, component);
  }

  public static FragmentExamImageBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentExamImageBrowserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the shared bind helper with this layout id and narrows the result to this type.
    return (FragmentExamImageBrowserBinding)bind(component, view, R.layout.fragment_exam_image_browser);
  }
}
