/*
 * Exposes the two views of the fragment_base_tab layout, a TabLayout and a ViewPager, as final
 * fields. Instances come from inflating that layout or from binding a view already inflated from
 * it. Overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * ones that take one. Those pass R.layout.fragment_base_tab to ViewDataBinding.inflateInternal or
 * bind. A subclass sets both fields once through the protected constructor.
 */
package com.privetix.found.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privetix.found.R;

/**
 * Binding for fragment_base_tab: baseTab, baserVp.
 */
public abstract class FragmentBaseTabBinding extends ViewDataBinding {
  /**
   * This class attaches no ViewPager to the TabLayout; a caller has to link baseTab and baserVp
   * itself.
   */
  @NonNull
  public final TabLayout baseTab;

  @NonNull
  public final ViewPager baserVp;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks.
   */
  protected FragmentBaseTabBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TabLayout baseTab, ViewPager baserVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTab = baseTab;
    this.baserVp = baserVp;
  }

  @NonNull
  public static FragmentBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseTabBinding>inflateInternal(inflater, R.layout.fragment_base_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes apply only after a caller adds
    // it to one, as in a fragment's view creation.
    return ViewDataBinding.<FragmentBaseTabBinding>inflateInternal(inflater, R.layout.fragment_base_tab, null, false, component);
  }

  public static FragmentBaseTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static FragmentBaseTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the cast narrows the result to
    // this type.
    return (FragmentBaseTabBinding)bind(component, view, R.layout.fragment_base_tab);
  }
}
