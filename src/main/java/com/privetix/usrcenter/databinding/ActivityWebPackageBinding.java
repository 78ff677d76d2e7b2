/*
 * Gives typed access to the included title binding and a WebView of the web package layout, with
 * static inflate and bind helpers that return this type. All overloads delegate to ViewDataBinding
 * with R.layout.activity_web_package. Where the caller passes no component, DataBindingUtil's
 * default component is used; the deprecated overloads take that component explicitly. Field values
 * come from a subclass through the protected constructor.
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.usrcenter.R;

/**
 * Binding for activity_web_package: inTitle (the included center_title_layout_base); webView.
 */
public abstract class ActivityWebPackageBinding extends ViewDataBinding {
  @NonNull
  public final CenterTitleLayoutBaseBinding inTitle;

  /**
   * The WebView taken from slot 2 of the subclass's array.
   */
  @NonNull
  public final WebView webView;

  /**
   * Only subclasses call this, after mapBindings has found the views.
   */
  protected ActivityWebPackageBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CenterTitleLayoutBaseBinding inTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the behaviour otherwise matches the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityWebPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebPackageBinding>inflateInternal(inflater, R.layout.activity_web_package, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityWebPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebPackageBinding>inflateInternal(inflater, R.layout.activity_web_package, null, false, component);
  }

  public static ActivityWebPackageBinding bind(@NonNull View view) {
    // Returns the binding for a root view inflated from this layout, creating it if the view has
    // none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityWebPackageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWebPackageBinding)bind(component, view, R.layout.activity_web_package);
  }
}
