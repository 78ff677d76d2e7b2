/*
 * Holds typed references into the activity_word_review_select_model layout: a nested title-bar
 * binding and four LinearLayouts named llEnToZh, llListen, llWrite and llZhToEn. Static factories
 * inflate the layout or attach to an existing view, using the default binding component when none
 * is given. A subclass supplies the lookups through the protected constructor.
 */
package com.privetix.lgwietls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.found.databinding.FoundTitleLayoutBaseBinding;
import com.privetix.lgwietls.R;

public abstract class ActivityWordReviewSelectModelBinding extends ViewDataBinding {
  @NonNull
  public final FoundTitleLayoutBaseBinding includeTitle;

  /**
   * The four rows are plain LinearLayouts. Click handling has to be attached by the code that owns
   * the binding.
   */
  @NonNull
  public final LinearLayout llEnToZh;

  @NonNull
  public final LinearLayout llListen;

  @NonNull
  public final LinearLayout llWrite;

  @NonNull
  public final LinearLayout llZhToEn;

  /**
   * Parameters follow alphabetical field order. All four rows share a type, so swapped arguments
   * would compile and wire the wrong row.
   */
  protected ActivityWordReviewSelectModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoundTitleLayoutBaseBinding includeTitle, LinearLayout llEnToZh,
      LinearLayout llListen, LinearLayout llWrite, LinearLayout llZhToEn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.llEnToZh = llEnToZh;
    this.llListen = llListen;
    this.llWrite = llWrite;
    this.llZhToEn = llZhToEn;
  }

  @NonNull
  public static ActivityWordReviewSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordReviewSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_word_review_select_model and returns this
    // binding. When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityWordReviewSelectModelBinding>inflateInternal(inflater, R.layout.activity_word_review_select_model, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordReviewSelectModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordReviewSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root view.
    return ViewDataBinding.<ActivityWordReviewSelectModelBinding>inflateInternal(inflater, R.layout.activity_word_review_select_model, null, false, component);
  }

  public static ActivityWordReviewSelectModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordReviewSelectModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from R.layout.activity_word_review_select_model.
    return (ActivityWordReviewSelectModelBinding)bind(component, view, R.layout.activity_word_review_select_model);
  }
}
