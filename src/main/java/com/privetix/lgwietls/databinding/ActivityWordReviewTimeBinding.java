/*
 * Holds typed references to the views of activity_word_review_time, including an included
 * found_title_layout_base binding and two views of app classes. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_word_review_time. bind wraps a tree that
 * is already inflated. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * The subclass sets the final fields once through the protected constructor.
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

import com.privetix.found.databinding.FoundTitleLayoutBaseBinding;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.view.calendar.CalendarView;
import com.privetix.lgwietls.word.review.wedgit.ReviewRangeView;

/**
 * Binding for activity_word_review_time: includeTitle (the included found_title_layout_base);
 * txtEndTime, txtStartReview, txtStartTime, viewCalender, viewRange.
 */
public abstract class ActivityWordReviewTimeBinding extends ViewDataBinding {
  /**
   * A binding for the included title, not a View, so its views are reached through its own fields.
   */
  @NonNull
  public final FoundTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final TextView txtEndTime;

  @NonNull
  public final TextView txtStartReview;

  @NonNull
  public final TextView txtStartTime;

  /**
   * Typed as the app's CalendarView, so callers reach its own methods without a cast.
   */
  @NonNull
  public final CalendarView viewCalender;

  /**
   * Typed as ReviewRangeView from the review package; the subclass performs the single cast when
   * mapping slots.
   */
  @NonNull
  public final ReviewRangeView viewRange;

  /**
   * Only a subclass calls this; the argument order fixes which mapped slot lands in which field.
   */
  protected ActivityWordReviewTimeBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FoundTitleLayoutBaseBinding includeTitle,
      TextView txtEndTime, TextView txtStartReview, TextView txtStartTime,
      CalendarView viewCalender, ReviewRangeView viewRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.txtEndTime = txtEndTime;
    this.txtStartReview = txtStartReview;
    this.txtStartTime = txtStartTime;
    this.viewCalender = viewCalender;
    this.viewRange = viewRange;
  }

  @NonNull
  public static ActivityWordReviewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityWordReviewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params; the result is not added to it.
    return ViewDataBinding.<ActivityWordReviewTimeBinding>inflateInternal(inflater, R.layout.activity_word_review_time, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWordReviewTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityWordReviewTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree comes back detached.
    return ViewDataBinding.<ActivityWordReviewTimeBinding>inflateInternal(inflater, R.layout.activity_word_review_time, null, false, component);
  }

  public static ActivityWordReviewTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityWordReviewTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from this layout id, so view should be the root of
    // activity_word_review_time for the cast to hold.
    return (ActivityWordReviewTimeBinding)bind(component, view, R.layout.activity_word_review_time);
  }
}
