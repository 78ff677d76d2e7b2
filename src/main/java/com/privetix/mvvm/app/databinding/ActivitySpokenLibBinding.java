/*
 * Gives typed access to the spoken library layout: the included title binding, a TabLayout and a
 * ViewPager, each a public final field set once by the constructor. Every inflate and bind
 * overload ends in a ViewDataBinding helper with activity_spoken_lib. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privetix.mvvm.app.R;

/**
 * Binding for activity_spoken_lib: includeTitle (the included study_title_layout_base); tabLayout,
 * viewPager.
 */
public abstract class ActivitySpokenLibBinding extends ViewDataBinding {
  @NonNull
  public final StudyTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is handed to ViewDataBinding, and the views arrive already cast from the
   * inflated tree.
   */
  protected ActivitySpokenLibBinding(Object _bindingComponent,
      View _root, int _localFieldCount, StudyTitleLayoutBaseBinding includeTitle,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivitySpokenLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivitySpokenLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpokenLibBinding>inflateInternal(inflater, R.layout.activity_spoken_lib, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpokenLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so layout params a parent would give are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivitySpokenLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false reuses the same helper as the parented overload.
    return ViewDataBinding.<ActivitySpokenLibBinding>inflateInternal(inflater, R.layout.activity_spoken_lib, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_spoken_lib.
   */
  public static ActivitySpokenLibBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivitySpokenLibBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this layout id maps to this binding type.
    return (ActivitySpokenLibBinding)bind(component, view, R.layout.activity_spoken_lib);
  }
}
