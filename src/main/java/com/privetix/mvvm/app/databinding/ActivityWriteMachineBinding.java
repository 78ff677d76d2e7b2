/*
 * Gives typed access to the activity_write_machine layout's views: a text view, two images, a
 * RecyclerView and a Material TabLayout. It also provides static factories to inflate the layout
 * or attach to an existing view. The constructor only stores references passed in by a subclass.
 * Component-less overloads forward to their component variant with DataBindingUtil's default
 * component, and that variant calls ViewDataBinding with the fixed layout id.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.privetix.mvvm.app.R;

public abstract class ActivityWriteMachineBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeTime;

  @NonNull
  public final ImageView imgAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A subclass must pass the views in this order. No nested binding is held here, unlike the
   * layouts that include the title.
   */
  protected ActivityWriteMachineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changeTime, ImageView imgAd, ImageView ivBack, RecyclerView recyclerView,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeTime = changeTime;
    this.imgAd = imgAd;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ActivityWriteMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteMachineBinding>inflateInternal(inflater, R.layout.activity_write_machine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached tree with no parent layout params.
    return ViewDataBinding.<ActivityWriteMachineBinding>inflateInternal(inflater, R.layout.activity_write_machine, null, false, component);
  }

  public static ActivityWriteMachineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteMachineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id selecting this binding class.
    return (ActivityWriteMachineBinding)bind(component, view, R.layout.activity_write_machine);
  }
}
