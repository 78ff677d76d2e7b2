/*
 * Exposes the views of the activity_teacher_detail layout as final fields: the included title
 * binding and one RecyclerView, teacherDetai. Instances come from inflating the layout or from
 * binding an existing view of it. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take it, which hand
 * R.layout.activity_teacher_detail to ViewDataBinding. A subclass sets both fields once through
 * the protected constructor.
 */
package com.privetix.found.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.found.R;

/**
 * Binding for activity_teacher_detail: includeTitle (the included found_title_layout_base);
 * teacherDetai.
 */
public abstract class ActivityTeacherDetailBinding extends ViewDataBinding {
  /**
   * The included title bar's binding; its toolbar and texts are reached through its own fields.
   */
  @NonNull
  public final FoundTitleLayoutBaseBinding includeTitle;

  /**
   * The list view of this screen; this class sets no adapter on it.
   */
  @NonNull
  public final RecyclerView teacherDetai;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks.
   */
  protected ActivityTeacherDetailBinding(Object _bindingComponent,
      View _root, int _localFieldCount, FoundTitleLayoutBaseBinding includeTitle,
      RecyclerView teacherDetai) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.teacherDetai = teacherDetai;
  }

  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTeacherDetailBinding>inflateInternal(inflater, R.layout.activity_teacher_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityTeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes take effect only once a caller
    // adds it to one.
    return ViewDataBinding.<ActivityTeacherDetailBinding>inflateInternal(inflater, R.layout.activity_teacher_detail, null, false, component);
  }

  public static ActivityTeacherDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityTeacherDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, and the cast narrows the result to this
    // type.
    return (ActivityTeacherDetailBinding)bind(component, view, R.layout.activity_teacher_detail);
  }
}
