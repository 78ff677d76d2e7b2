/*
 * Gives typed access to the title bar views of center_title_layout_base, so code needs no lookups
 * by id. It creates the binding either by inflating that layout or by wrapping a view already
 * inflated from it. The overloads without a component argument add DataBindingUtil's default
 * component and delegate to the ones that take a component, and those call ViewDataBinding with
 * R.layout.center_title_layout_base. A subclass finds the views and passes them to the protected
 * constructor, which sets the final fields once.
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.usrcenter.R;

/**
 * Binding for center_title_layout_base: centerTitleIvRight, centerTitleToolbar, centerTitleTvRight,
 * centerTvTitle.
 */
public abstract class CenterTitleLayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView centerTitleIvRight;

  @NonNull
  public final Toolbar centerTitleToolbar;

  @NonNull
  public final TextView centerTitleTvRight;

  @NonNull
  public final TextView centerTvTitle;

  /**
   * Only a subclass can call this, with views it has already located; _localFieldCount is passed
   * on unchanged and tells ViewDataBinding how many observed fields to track.
   */
  protected CenterTitleLayoutBaseBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView centerTitleIvRight, Toolbar centerTitleToolbar,
      TextView centerTitleTvRight, TextView centerTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTitleIvRight = centerTitleIvRight;
    this.centerTitleToolbar = centerTitleToolbar;
    this.centerTitleTvRight = centerTitleTvRight;
    this.centerTvTitle = centerTvTitle;
  }

  @NonNull
  public static CenterTitleLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps its LayoutInflater meaning: when it is true and root is given, the
    // inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static CenterTitleLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CenterTitleLayoutBaseBinding>inflateInternal(inflater, R.layout.center_title_layout_base, root, attachToRoot, component);
  }

  @NonNull
  public static CenterTitleLayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static CenterTitleLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false inflates the view on its own, so layout params on the
    // XML root are not resolved against any container.
    return ViewDataBinding.<CenterTitleLayoutBaseBinding>inflateInternal(inflater, R.layout.center_title_layout_base, null, false, component);
  }

  public static CenterTitleLayoutBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static CenterTitleLayoutBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a center_title_layout_base inflation; the cast relies on the
    // library returning the binding that belongs to that layout id.
    return (CenterTitleLayoutBaseBinding)bind(component, view, R.layout.center_title_layout_base);
  }
}
