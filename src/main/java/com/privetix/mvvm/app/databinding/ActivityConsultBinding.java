/*
 * Typed view holder for the activity_consult layout, with three ImageViews, a TextView and the
 * included title binding as final fields. Instances come from the static inflate methods, which
 * build a new tree, or from the bind methods, which wrap an existing one. Each convenience
 * overload fills in DataBindingUtil's default component and forwards to a deprecated overload.
 * That overload passes R.layout.activity_consult to ViewDataBinding.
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

import com.privetix.mvvm.app.R;

@SuppressWarnings("unchecked")
public abstract class ActivityConsultBinding extends ViewDataBinding {

  public final ImageView btnClose;

  public final TextView btnConsult;

  public final ImageView image;

  public final ImageView imageConsultTip;

  /**
   * Holds a binding, not a view: the title layout's views are fields of that object.
   */
  public final StudyTitleLayoutBaseBinding includeTitle;

  /**
   * Arguments are stored in the order listed here, so a subclass must pass each view in the
   * position that matches its name.
   */
  protected ActivityConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnConsult, ImageView image, ImageView imageConsultTip,
      StudyTitleLayoutBaseBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConsult = btnConsult;
    this.image = image;
    this.imageConsultTip = imageConsultTip;
    this.includeTitle = includeTitle;
  }

  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root, and the binding is still what gets
    // returned, not the parent.
    return ViewDataBinding.<ActivityConsultBinding>inflateInternal(inflater, R.layout.activity_consult, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConsultBinding>inflateInternal(inflater, R.layout.activity_consult, null, false, component);
  }

  public static ActivityConsultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConsultBinding)bind(component, view, R.layout.activity_consult);
  }
}
