/*
 * Exposes four views of the layout_review_word_spell layout: two LinearLayouts, a TextView and a
 * RecyclerView. The binding is created by inflating the layout or by binding an existing view.
 * Overloads without a component argument use DataBindingUtil's default component and forward to
 * the ones that take it. ViewDataBinding builds the binding from
 * R.layout.layout_review_word_spell.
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
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.lgwietls.R;

/**
 * Binding for layout_review_word_spell: layoutWriteParent, llWordSpellContainer, tvTip,
 * wordRecycler.
 */
public abstract class LayoutReviewWordSpellBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the subclass supplies the layout root here.
   */
  @NonNull
  public final LinearLayout layoutWriteParent;

  @NonNull
  public final LinearLayout llWordSpellContainer;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RecyclerView wordRecycler;

  /**
   * layoutWriteParent and llWordSpellContainer are both LinearLayout, so swapping those two
   * arguments compiles but binds the wrong views.
   */
  protected LayoutReviewWordSpellBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LinearLayout layoutWriteParent,
      LinearLayout llWordSpellContainer, TextView tvTip, RecyclerView wordRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutWriteParent = layoutWriteParent;
    this.llWordSpellContainer = llWordSpellContainer;
    this.tvTip = tvTip;
    this.wordRecycler = wordRecycler;
  }

  @NonNull
  public static LayoutReviewWordSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the root is added to the parent or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static LayoutReviewWordSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding; the type argument sets the return type.
    return ViewDataBinding.<LayoutReviewWordSpellBinding>inflateInternal(inflater, R.layout.layout_review_word_spell, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutReviewWordSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static LayoutReviewWordSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no layout parameters come from a parent at inflation time.
    return ViewDataBinding.<LayoutReviewWordSpellBinding>inflateInternal(inflater, R.layout.layout_review_word_spell, null, false, component);
  }

  public static LayoutReviewWordSpellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static LayoutReviewWordSpellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of layout_review_word_spell.
    return (LayoutReviewWordSpellBinding)bind(component, view, R.layout.layout_review_word_spell);
  }
}
