/*
 * Gives typed access to the activity_write_machine_practice layout's views: a toolbar with a title
 * and a right-hand group of three text actions, a Material TabLayout and a ViewPager. It also
 * provides static factories that inflate the layout or attach to an existing view. The constructor
 * only stores references passed in by a subclass. Overloads without a component forward to their
 * component variant with DataBindingUtil's default component, and that variant calls
 * ViewDataBinding with the fixed layout id.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privetix.mvvm.app.R;

public abstract class ActivityWriteMachinePracticeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitleRight;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The androidx AppCompat Toolbar, not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCommit;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtSaveDaft;

  /**
   * The classic androidx ViewPager, which takes a PagerAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * A subclass must supply the eight views in this order. No nested binding is held, so the title
   * here is plain views.
   */
  protected ActivityWriteMachinePracticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llTitleRight, TabLayout tabLayout, Toolbar titleToolbar,
      TextView tvTitle, TextView txtCommit, TextView txtDelete, TextView txtSaveDaft,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitleRight = llTitleRight;
    this.tabLayout = tabLayout;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
    this.txtCommit = txtCommit;
    this.txtDelete = txtDelete;
    this.txtSaveDaft = txtSaveDaft;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityWriteMachinePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteMachinePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteMachinePracticeBinding>inflateInternal(inflater, R.layout.activity_write_machine_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteMachinePracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteMachinePracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached tree with no parent layout params.
    return ViewDataBinding.<ActivityWriteMachinePracticeBinding>inflateInternal(inflater, R.layout.activity_write_machine_practice, null, false, component);
  }

  public static ActivityWriteMachinePracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteMachinePracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id selecting this binding class for the view.
    return (ActivityWriteMachinePracticeBinding)bind(component, view, R.layout.activity_write_machine_practice);
  }
}
