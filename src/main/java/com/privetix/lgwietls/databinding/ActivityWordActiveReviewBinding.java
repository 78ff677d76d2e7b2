/*
 * Holds typed references into the activity_word_active_review layout. These are two nested
 * bindings (a title bar and layout_review_word_spell), five LinearLayout containers, a progress
 * bar with its text readout, an ImageView, a RecyclerView and several text views. Static factories
 * inflate the layout or attach to an existing view, using the default binding component when none
 * is given. A subclass fills every final field once through the protected constructor, so each
 * field points at the same view for the binding's whole life.
 */
package com.privetix.lgwietls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.found.databinding.FoundTitleLayoutBaseBinding;
import com.privetix.lgwietls.R;

public abstract class ActivityWordActiveReviewBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a view. Views inside it are reached through its
   * own fields, and its getRoot() returns the included root.
   */
  @NonNull
  public final FoundTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final ImageView ivPlaySound;

  /**
   * This is the binding of the included layout_review_word_spell layout. The Impl registers it as
   * a child binding, so invalidation and lifecycle changes reach it.
   */
  @NonNull
  public final LayoutReviewWordSpellBinding layoutWrite;

  @NonNull
  public final LinearLayout llEnExplain;

  @NonNull
  public final LinearLayout llEnToZhContainer;

  @NonNull
  public final LinearLayout llWriteAndListenContainer;

  @NonNull
  public final LinearLayout llWriteContainer;

  @NonNull
  public final LinearLayout llZhExplain;

  @NonNull
  public final ProgressBar progress;

  /**
   * The binding only holds the RecyclerView. The adapter and layout manager have to be set by the
   * code that owns the binding.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvEnExplain;

  @NonNull
  public final TextView tvPhonetic;

  /**
   * This is the text readout next to the progress bar. Both are plain views, so their values come
   * from the caller.
   */
  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final TextView tvZhExplain;

  @NonNull
  public final TextView tvZhToEn;

  /**
   * The sixteen children arrive in alphabetical field order. Several share a type (five
   * LinearLayouts and six TextViews), so a swapped argument would still compile but wire the wrong
   * view. Subclasses must keep exactly this order.
   */
  protected ActivityWordActiveReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FoundTitleLayoutBaseBinding includeTitle, ImageView ivPlaySound,
      LayoutReviewWordSpellBinding layoutWrite, LinearLayout llEnExplain,
      LinearLayout llEnToZhContainer, LinearLayout llWriteAndListenContainer,
      LinearLayout llWriteContainer, LinearLayout llZhExplain, ProgressBar progress,
      RecyclerView recycler, TextView tvEnExplain, TextView tvPhonetic, TextView tvProgress,
      TextView tvWord, TextView tvZhExplain, TextView tvZhToEn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivPlaySound = ivPlaySound;
    this.layoutWrite = layoutWrite;
    this.llEnExplain = llEnExplain;
    this.llEnToZhContainer = llEnToZhContainer;
    this.llWriteAndListenContainer = llWriteAndListenContainer;
    this.llWriteContainer = llWriteContainer;
    this.llZhExplain = llZhExplain;
    this.progress = progress;
    this.recycler = recycler;
    this.tvEnExplain = tvEnExplain;
    this.tvPhonetic = tvPhonetic;
    this.tvProgress = tvProgress;
    this.tvWord = tvWord;
    this.tvZhExplain = tvZhExplain;
    this.tvZhToEn = tvZhToEn;
  }

  @NonNull
  public static ActivityWordActiveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordActiveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_word_active_review and returns this binding. When
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityWordActiveReviewBinding>inflateInternal(inflater, R.layout.activity_word_active_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordActiveReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWordActiveReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root view.
    return ViewDataBinding.<ActivityWordActiveReviewBinding>inflateInternal(inflater, R.layout.activity_word_active_review, null, false, component);
  }

  public static ActivityWordActiveReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWordActiveReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds for a view inflated from R.layout.activity_word_active_review.
    return (ActivityWordActiveReviewBinding)bind(component, view, R.layout.activity_word_active_review);
  }
}
