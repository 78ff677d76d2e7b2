/*
 * Declares the binding type for the study-home title layout, along with the static methods that
 * produce it. inflate creates views from R.layout.layout_study_home_title, either under a given
 * parent or standalone, and bind wraps a view already inflated from that layout. Each variant
 * without a component passes DataBindingUtil.getDefaultComponent to its deprecated counterpart,
 * which does the work. The three text views are fixed once by the constructor.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.R;

/**
 * Binding for layout_study_home_title: homeExamPlan, homeUserSign, homeUserSigned.
 */
public abstract class LayoutStudyHomeTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeExamPlan;

  @NonNull
  public final TextView homeUserSign;

  @NonNull
  public final TextView homeUserSigned;

  /**
   * Subclasses pass the views they found. The fields are final, so the views cannot be replaced
   * after construction.
   */
  protected LayoutStudyHomeTitleBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView homeExamPlan, TextView homeUserSign,
      TextView homeUserSigned) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeExamPlan = homeExamPlan;
    this.homeUserSign = homeUserSign;
    this.homeUserSigned = homeUserSigned;
  }

  @NonNull
  public static LayoutStudyHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static LayoutStudyHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding; the type argument only
    // fixes the return type.
    return ViewDataBinding.<LayoutStudyHomeTitleBinding>inflateInternal(inflater, R.layout.layout_study_home_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStudyHomeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The overload it calls passes a null parent and false, so the result is attached to nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static LayoutStudyHomeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutStudyHomeTitleBinding>inflateInternal(inflater, R.layout.layout_study_home_title, null, false, component);
  }

  public static LayoutStudyHomeTitleBinding bind(@NonNull View view) {
    // The view must come from this layout, because the layout id is what bind is given.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static LayoutStudyHomeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning the binding generated for this layout id.
    return (LayoutStudyHomeTitleBinding)bind(component, view, R.layout.layout_study_home_title);
  }
}
