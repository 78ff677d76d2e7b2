/*
 * Declares the typed view fields of the activity_write_practice layout and the static entry points
 * that produce a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_write_practice. Every bind overload casts the binding looked up for an
 * existing root view. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The constructor only stores views that a subclass has
 * already found. includeTitle is a nested binding for an included title layout, not a plain view.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privetix.mvvm.app.R;
import com.privetix.mvvm.app.wedgit.NoteDragView;

public abstract class ActivityWritePracticeBinding extends ViewDataBinding {
  @NonNull
  public final StudyTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final ImageView ivCollectListen;

  @NonNull
  public final NoteDragView ivQuestionNoteListen;

  @NonNull
  public final LinearLayout llListenTop;

  @NonNull
  public final TabLayout qTablayout;

  @NonNull
  public final ViewPager qViewPager;

  /**
   * A subclass passes the views already cast to these types, together with the number of
   * observable local fields it tracks. Nothing here inflates or checks them.
   */
  protected ActivityWritePracticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StudyTitleLayoutBaseBinding includeTitle, ImageView ivCollectListen,
      NoteDragView ivQuestionNoteListen, LinearLayout llListenTop, TabLayout qTablayout,
      ViewPager qViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivCollectListen = ivCollectListen;
    this.ivQuestionNoteListen = ivQuestionNoteListen;
    this.llListenTop = llListenTop;
    this.qTablayout = qTablayout;
    this.qViewPager = qViewPager;
  }

  @NonNull
  public static ActivityWritePracticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityWritePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component becomes the DataBindingComponent handed to the binding's constructor.
    return ViewDataBinding.<ActivityWritePracticeBinding>inflateInternal(inflater, R.layout.activity_write_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWritePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityWritePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches the parentless inflate(inflater) path above.
    return ViewDataBinding.<ActivityWritePracticeBinding>inflateInternal(inflater, R.layout.activity_write_practice, null, false, component);
  }

  public static ActivityWritePracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityWritePracticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_write_practice layout for the cast to this type to
    // hold.
    return (ActivityWritePracticeBinding)bind(component, view, R.layout.activity_write_practice);
  }
}
