/*
 * Wraps the fragment layout layout_add_teacher_wechat and exposes its one LinearLayout,
 * llAddTeacherWechat. Instances come from inflating the layout or from binding to a view that
 * already exists. Every static factory resolves to ViewDataBinding.inflateInternal or bind with
 * this layout id and the default binding component, unless a caller provides a component. The
 * subclass sets the field once through the protected constructor.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.R;

public abstract class LayoutAddTeacherWechatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAddTeacherWechat;

  protected LayoutAddTeacherWechatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llAddTeacherWechat) {
    // The base class tracks as many observed fields as _localFieldCount states.
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddTeacherWechat = llAddTeacherWechat;
  }

  @NonNull
  public static LayoutAddTeacherWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component along so that callers do not need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddTeacherWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot controls whether the inflated view is added to root or only sized by it.
    return ViewDataBinding.<LayoutAddTeacherWechatBinding>inflateInternal(inflater, R.layout.layout_add_teacher_wechat, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddTeacherWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddTeacherWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the view.
    return ViewDataBinding.<LayoutAddTeacherWechatBinding>inflateInternal(inflater, R.layout.layout_add_teacher_wechat, null, false, component);
  }

  public static LayoutAddTeacherWechatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddTeacherWechatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for layout_add_teacher_wechat, so the view should
    // come from that layout.
    return (LayoutAddTeacherWechatBinding)bind(component, view, R.layout.layout_add_teacher_wechat);
  }
}
