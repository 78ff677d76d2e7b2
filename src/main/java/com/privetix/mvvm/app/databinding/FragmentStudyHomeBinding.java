/*
 * Holds the views of the fragment_study_home layout and offers the static entry points that
 * produce a binding for it. The fields are a Banner, a RecyclerView, a CoustomScrollView, two
 * LinearLayout and TextView views, and includeTitle. includeTitle is a nested
 * LayoutStudyHomeTitleBinding for an included layout, not a plain view. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_study_home. Every bind overload
 * casts the binding looked up for an existing root view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.privetix.mvvm.app.databinding;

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

import com.privetix.common.common.widget.CoustomScrollView;
import com.privetix.mvvm.app.R;
import com.youth.banner.Banner;

public abstract class FragmentStudyHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner homeLoopBanner;

  @NonNull
  public final RecyclerView homeRecyclerCourse;

  @NonNull
  public final CoustomScrollView homeScrollview;

  @NonNull
  public final LayoutStudyHomeTitleBinding includeTitle;

  @NonNull
  public final LinearLayout layoutLastPractice;

  @NonNull
  public final TextView tvLastPractice;

  /**
   * A subclass passes the views and the nested include binding, already cast, together with its
   * count of observable local fields. Nothing here checks them.
   */
  protected FragmentStudyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner homeLoopBanner, RecyclerView homeRecyclerCourse, CoustomScrollView homeScrollview,
      LayoutStudyHomeTitleBinding includeTitle, LinearLayout layoutLastPractice,
      TextView tvLastPractice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeLoopBanner = homeLoopBanner;
    this.homeRecyclerCourse = homeRecyclerCourse;
    this.homeScrollview = homeScrollview;
    this.includeTitle = includeTitle;
    this.layoutLastPractice = layoutLastPractice;
    this.tvLastPractice = tvLastPractice;
  }

  @NonNull
  public static FragmentStudyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentStudyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to the binding that inflateInternal creates.
    return ViewDataBinding.<FragmentStudyHomeBinding>inflateInternal(inflater, R.layout.fragment_study_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentStudyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentStudyHomeBinding>inflateInternal(inflater, R.layout.fragment_study_home, null, false, component);
  }

  public static FragmentStudyHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static FragmentStudyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_study_home layout for the cast to this type to hold.
    return (FragmentStudyHomeBinding)bind(component, view, R.layout.fragment_study_home);
  }
}
