/*
 * Holds typed references to the views of activity_word_review_wordbag: a start button, a list and
 * an included title binding. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.activity_word_review_wordbag. bind wraps a tree that is already inflated. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). The subclass fills the final
 * fields once through the protected constructor.
 */
package com.privetix.lgwietls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.found.databinding.FoundTitleLayoutBaseBinding;
import com.privetix.lgwietls.R;

/**
 * Binding for activity_word_review_wordbag: includeTitle (the included found_title_layout_base);
 * btnStartReview, recWordbagList.
 */
public abstract class ActivityWordReviewWordbagBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, so any click handling is attached by the caller to a plain text view.
   */
  @NonNull
  public final TextView btnStartReview;

  /**
   * A binding for the included title layout rather than a View; it is refreshed together with this
   * binding.
   */
  @NonNull
  public final FoundTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final RecyclerView recWordbagList;

  /**
   * Only a subclass calls this. The parameter order (button, title, list) decides which mapped
   * slot goes into which field.
   */
  protected ActivityWordReviewWordbagBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView btnStartReview,
      FoundTitleLayoutBaseBinding includeTitle, RecyclerView recWordbagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartReview = btnStartReview;
    this.includeTitle = includeTitle;
    this.recWordbagList = recWordbagList;
  }

  @NonNull
  public static ActivityWordReviewWordbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null when none is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityWordReviewWordbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only gives layout params and the tree is returned unattached.
    return ViewDataBinding.<ActivityWordReviewWordbagBinding>inflateInternal(inflater, R.layout.activity_word_review_wordbag, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordReviewWordbagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityWordReviewWordbagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the new tree is detached.
    return ViewDataBinding.<ActivityWordReviewWordbagBinding>inflateInternal(inflater, R.layout.activity_word_review_wordbag, null, false, component);
  }

  public static ActivityWordReviewWordbagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityWordReviewWordbagBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up this layout id, so view should be the root of
    // activity_word_review_wordbag for the cast to succeed.
    return (ActivityWordReviewWordbagBinding)bind(component, view, R.layout.activity_word_review_wordbag);
  }
}
