/*
 * Holds typed references into the activity_word_review_select_pack layout: a nested title-bar
 * binding, two TextViews (btnCheckDetail and tvReviewProcess) and three LinearLayouts. Static
 * factories inflate the layout or attach to an existing view, using the default binding component
 * when none is given. A subclass supplies the view lookups through the protected constructor, and
 * every field is final and set there once.
 */
package com.privetix.lgwietls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.found.databinding.FoundTitleLayoutBaseBinding;
import com.privetix.lgwietls.R;

public abstract class ActivityWordReviewSelectPackBinding extends ViewDataBinding {
  /**
   * This field is typed as a TextView, so callers get TextView methods. Any click listener is set
   * by the owning code.
   */
  @NonNull
  public final TextView btnCheckDetail;

  /**
   * This is the binding of an included layout, not a view. Its own fields reach the title-bar
   * views.
   */
  @NonNull
  public final FoundTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final LinearLayout layoutReviewModelBag;

  @NonNull
  public final LinearLayout layoutReviewModelTime;

  @NonNull
  public final LinearLayout layoutReviewProcess;

  /**
   * This text view is a plain view, so its text comes from the caller.
   */
  @NonNull
  public final TextView tvReviewProcess;

  /**
   * Parameters follow alphabetical field order, so btnCheckDetail precedes includeTitle. Several
   * share a type, so a subclass must pass them in exactly this order or the wrong views get wired.
   */
  protected ActivityWordReviewSelectPackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCheckDetail, FoundTitleLayoutBaseBinding includeTitle,
      LinearLayout layoutReviewModelBag, LinearLayout layoutReviewModelTime,
      LinearLayout layoutReviewProcess, TextView tvReviewProcess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckDetail = btnCheckDetail;
    this.includeTitle = includeTitle;
    this.layoutReviewModelBag = layoutReviewModelBag;
    this.layoutReviewModelTime = layoutReviewModelTime;
    this.layoutReviewProcess = layoutReviewProcess;
    this.tvReviewProcess = tvReviewProcess;
  }

  @NonNull
  public static ActivityWordReviewSelectPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordReviewSelectPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_word_review_select_pack and returns this binding.
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityWordReviewSelectPackBinding>inflateInternal(inflater, R.layout.activity_word_review_select_pack, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordReviewSelectPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordReviewSelectPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root view with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityWordReviewSelectPackBinding>inflateInternal(inflater, R.layout.activity_word_review_select_pack, null, false, component);
  }

  public static ActivityWordReviewSelectPackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordReviewSelectPackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from R.layout.activity_word_review_select_pack.
    return (ActivityWordReviewSelectPackBinding)bind(component, view, R.layout.activity_word_review_select_pack);
  }
}
