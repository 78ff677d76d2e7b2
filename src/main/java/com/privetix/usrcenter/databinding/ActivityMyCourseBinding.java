/*
 * Holds typed references to a ViewPager and to the binding of an included title layout. Static
 * methods give an instance either by inflating the course layout or by binding a view already
 * inflated from it. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_my_course, supplying DataBindingUtil's default component if none is
 * passed. A subclass fills the fields through the protected constructor.
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privetix.usrcenter.R;

/**
 * Binding for activity_my_course: inTitle (the included center_title_layout_base); baseVp.
 */
public abstract class ActivityMyCourseBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager baseVp;

  /**
   * A nested binding, not a view; the title views are reached through its own fields.
   */
  @NonNull
  public final CenterTitleLayoutBaseBinding inTitle;

  /**
   * Arguments come in field order, not slot order: the subclass passes slot 2 as baseVp and slot 1
   * as inTitle.
   */
  protected ActivityMyCourseBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ViewPager baseVp, CenterTitleLayoutBaseBinding inTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseVp = baseVp;
    this.inTitle = inTitle;
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns the tree detached.
    return ViewDataBinding.<ActivityMyCourseBinding>inflateInternal(inflater, R.layout.activity_my_course, null, false, component);
  }

  public static ActivityMyCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of a tree inflated from this layout; the result is cast to this type.
    return (ActivityMyCourseBinding)bind(component, view, R.layout.activity_my_course);
  }
}
