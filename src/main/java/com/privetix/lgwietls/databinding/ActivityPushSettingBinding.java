/*
 * Holds typed references into the activity_push_setting layout: a nested title-bar binding, a
 * switch and two text views. Its static factories either inflate that layout or attach to a view
 * already inflated from it. Callers work with this abstract type, while a subclass supplies the
 * view lookups and the rebinding logic. The overloads without a component pass the library's
 * default binding component on to the overloads that take one.
 */
package com.privetix.lgwietls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.lgwietls.R;
import com.privetix.usrcenter.databinding.CenterTitleLayoutBaseBinding;

public abstract class ActivityPushSettingBinding extends ViewDataBinding {
  @NonNull
  public final CenterTitleLayoutBaseBinding include;

  @NonNull
  public final Switch swSs;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textView12;

  /**
   * The base constructor records the component, the root view and the number of observed local
   * fields. The Impl passes 1 for that count, covering the included title binding. Each child is
   * then stored once in a final field.
   */
  protected ActivityPushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CenterTitleLayoutBaseBinding include, Switch swSs, TextView text, TextView textView12) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.swSs = swSs;
    this.text = text;
    this.textView12 = textView12;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_push_setting and wraps the result in this
    // binding. When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityPushSettingBinding>inflateInternal(inflater, R.layout.activity_push_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root view with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityPushSettingBinding>inflateInternal(inflater, R.layout.activity_push_setting, null, false, component);
  }

  public static ActivityPushSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if the view was inflated from R.layout.activity_push_setting.
    return (ActivityPushSettingBinding)bind(component, view, R.layout.activity_push_setting);
  }
}
