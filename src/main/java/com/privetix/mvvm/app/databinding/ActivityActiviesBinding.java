/*
 * Typed view holder for the activity_activies layout. Its public final fields give direct access
 * to the views and to the binding of the included title layout. The static inflate and bind
 * methods are the entry points that create an instance or attach one to existing views. The
 * overloads that take no component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass R.layout.activity_activies to ViewDataBinding; the concrete
 * subclass built there supplies the field values.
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

import com.privetix.common.common.widget.CoustomWebView;
import com.privetix.mvvm.app.R;

@SuppressWarnings("unchecked")
public abstract class ActivityActiviesBinding extends ViewDataBinding {

  public final TextView activeBtn;

  public final CoustomWebView activeContent;

  public final TextView activeTitle;

  public final TextView activeViewCount;

  /**
   * Holds the binding of the included title layout rather than a view, so the title's own views
   * are reached through this object.
   */
  public final StudyTitleLayoutBaseBinding includeTitle;

  public final View viewLine;

  /**
   * Each field is assigned once here and never changes; _localFieldCount tells the base class how
   * many observable slots to track.
   */
  protected ActivityActiviesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeBtn, CoustomWebView activeContent, TextView activeTitle,
      TextView activeViewCount, StudyTitleLayoutBaseBinding includeTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeBtn = activeBtn;
    this.activeContent = activeContent;
    this.activeTitle = activeTitle;
    this.activeViewCount = activeViewCount;
    this.includeTitle = includeTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityActiviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActiviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActiviesBinding>inflateInternal(inflater, R.layout.activity_activies, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActiviesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityActiviesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is inflated detached and no parent
    // layout params are applied to its root.
    return ViewDataBinding.<ActivityActiviesBinding>inflateInternal(inflater, R.layout.activity_activies, null, false, component);
  }

  public static ActivityActiviesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActiviesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated instead of building a new tree; the
    // base result is cast to this type.
    return (ActivityActiviesBinding)bind(component, view, R.layout.activity_activies);
  }
}
