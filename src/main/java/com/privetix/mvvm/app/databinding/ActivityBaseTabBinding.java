/*
 * Typed view holder for the activity_base_tab layout, exposing the included title binding, a
 * TabLayout and a ViewPager as final fields. Callers get an instance through the static inflate or
 * bind methods. The overloads without a component pass DataBindingUtil's default component on to
 * the deprecated overloads. Those hand R.layout.activity_base_tab to ViewDataBinding and return
 * the concrete subclass it builds.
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

@SuppressWarnings("unchecked")
public abstract class ActivityBaseTabBinding extends ViewDataBinding {

  /**
   * This is the child binding of the included title layout; the title's views are reached through
   * it, not through this class.
   */
  public final StudyTitleLayoutBaseBinding includeTitle;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  protected ActivityBaseTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StudyTitleLayoutBaseBinding includeTitle, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseTabBinding>inflateInternal(inflater, R.layout.activity_base_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached: with no parent, nothing is attached and no parent layout params apply.
    return ViewDataBinding.<ActivityBaseTabBinding>inflateInternal(inflater, R.layout.activity_base_tab, null, false, component);
  }

  public static ActivityBaseTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout rather than inflating a new tree, then casts the
    // result to this type.
    return (ActivityBaseTabBinding)bind(component, view, R.layout.activity_base_tab);
  }
}
