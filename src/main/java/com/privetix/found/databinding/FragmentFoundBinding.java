/*
 * Exposes a TabLayout, a ViewPager and a LinearLayout from R.layout.fragment_found as final
 * fields, and offers static factories that inflate that layout or bind to a view built from it.
 * Every factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout id. The library's concrete subclass then passes the three views to the protected
 * constructor in declaration order.
 */
package com.privetix.found.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privetix.found.R;

public abstract class FragmentFoundBinding extends ViewDataBinding {
  /**
   * Tab strip; nothing here links it to foundVp, so a caller must connect them if the tabs should
   * track the pages.
   */
  @NonNull
  public final TabLayout foundTab;

  @NonNull
  public final ViewPager foundVp;

  /**
   * A container view; final like the others and assigned once.
   */
  @NonNull
  public final LinearLayout layoutFound;

  protected FragmentFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout foundTab, ViewPager foundVp, LinearLayout layoutFound) {
    // Assignments follow parameter order; the three views have different types, so a subclass call
    // that mixes them up fails to compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.foundTab = foundTab;
    this.foundVp = foundVp;
    this.layoutFound = layoutFound;
  }

  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFoundBinding>inflateInternal(inflater, R.layout.fragment_found, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root later.
    return ViewDataBinding.<FragmentFoundBinding>inflateInternal(inflater, R.layout.fragment_found, null, false, component);
  }

  public static FragmentFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentFoundBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFoundBinding)bind(component, view, R.layout.fragment_found);
  }
}
