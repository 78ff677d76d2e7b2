/*
 * Gives typed access to three views of the fragment_exam_memories layout: an indicator tab strip,
 * a text view and a view pager. Every inflate and bind overload ends in a ViewDataBinding helper
 * called with that layout id. The overloads without a component pass DataBindingUtil's default
 * component, and those taking a component are deprecated.
 */
package com.privetix.found.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privetix.found.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public abstract class FragmentExamMemoriesBinding extends ViewDataBinding {
  @NonNull
  public final ScrollIndicatorView indicatorTab;

  @NonNull
  public final TextView tvGoRelease;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Subclasses pass in the views already looked up from the inflated root. The fields are final,
   * so they keep pointing at the same views for the life of the binding.
   */
  protected FragmentExamMemoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollIndicatorView indicatorTab, TextView tvGoRelease, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorTab = indicatorTab;
    this.tvGoRelease = tvGoRelease;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentExamMemoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamMemoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters for the inflated root view.
    return ViewDataBinding.<FragmentExamMemoriesBinding>inflateInternal(inflater, R.layout.fragment_exam_memories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamMemoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExamMemoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes are not resolved against one, and the
    // caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentExamMemoriesBinding>inflateInternal(inflater, R.layout.fragment_exam_memories, null, false, component);
  }

  public static FragmentExamMemoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExamMemoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExamMemoriesBinding)bind(component, view, R.layout.fragment_exam_memories);
  }
}
