/*
 * Typed handle on the study_title_layout_base layout. It keeps final references to the toolbar,
 * the title TextView, the right-hand TextView and the right-hand ImageView, all filled in once by
 * a subclass constructor. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, either into a parent or detached. bind wraps a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.R;

/**
 * Binding for study_title_layout_base: titleIvRight, titleToolbar, titleTvRight, tvTitle.
 */
public abstract class StudyTitleLayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleIvRight;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView titleTvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already cast by the subclass. _localFieldCount is the number of observable
   * fields the subclass tracks and goes straight to ViewDataBinding; the subclass shown passes 0.
   */
  protected StudyTitleLayoutBaseBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ImageView titleIvRight, Toolbar titleToolbar,
      TextView titleTvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleIvRight = titleIvRight;
    this.titleToolbar = titleToolbar;
    this.titleTvRight = titleTvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static StudyTitleLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static StudyTitleLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyTitleLayoutBaseBinding>inflateInternal(inflater, R.layout.study_title_layout_base, root, attachToRoot, component);
  }

  @NonNull
  public static StudyTitleLayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller has to add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static StudyTitleLayoutBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StudyTitleLayoutBaseBinding>inflateInternal(inflater, R.layout.study_title_layout_base, null, false, component);
  }

  public static StudyTitleLayoutBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static StudyTitleLayoutBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for an existing view by this layout's id, so the view has to
    // come from study_title_layout_base for the cast to hold.
    return (StudyTitleLayoutBaseBinding)bind(component, view, R.layout.study_title_layout_base);
  }
}
