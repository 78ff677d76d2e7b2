/*
 * Exposes the views of the activity_exam_position_detail layout as final fields, and creates
 * instances either by inflating that layout or by binding a view already inflated from it. Each
 * inflate overload without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. That overload hands the layout id to
 * ViewDataBinding.inflateInternal. bind forwards the same way to ViewDataBinding.bind. A subclass
 * fills the fields once through the protected constructor, and they never change afterwards.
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

import com.privetix.found.R;

/**
 * Binding for activity_exam_position_detail: includeTitle (the included found_title_layout_base);
 * recyclerView.
 */
public abstract class ActivityExamPositionDetailBinding extends ViewDataBinding {
  /**
   * This is the binding object of the included title bar, not a View; its own fields reach the
   * toolbar and title texts.
   */
  @NonNull
  public final FoundTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives views that have already been located; _localFieldCount tells the base class how many
   * observable local fields the subclass tracks.
   */
  protected ActivityExamPositionDetailBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FoundTitleLayoutBaseBinding includeTitle,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityExamPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the app-wide default component, which may be null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityExamPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityExamPositionDetailBinding>inflateInternal(inflater, R.layout.activity_exam_position_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExamPositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityExamPositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout is inflated unattached, so LayoutInflater ignores the layout_
    // attributes on its root element until the caller adds it to a parent.
    return ViewDataBinding.<ActivityExamPositionDetailBinding>inflateInternal(inflater, R.layout.activity_exam_position_detail, null, false, component);
  }

  public static ActivityExamPositionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityExamPositionDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for the view; the result
    // comes back as ViewDataBinding and is narrowed by this cast.
    return (ActivityExamPositionDetailBinding)bind(component, view, R.layout.activity_exam_position_detail);
  }
}
