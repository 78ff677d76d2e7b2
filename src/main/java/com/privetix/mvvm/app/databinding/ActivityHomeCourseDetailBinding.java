/*
 * Typed view holder for the activity_home_course_detail layout, exposing fourteen final fields.
 * These are buttons, text and image views, a RecyclerView, a video view, layout containers, plain
 * Views and the binding of an included network layout. Instances come through the static inflate
 * and bind methods. The overloads without a component supply DataBindingUtil's default one and
 * forward to the deprecated overloads. Those pass R.layout.activity_home_course_detail to
 * ViewDataBinding and return the concrete subclass it builds.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.mvvm.app.R;
import com.privetix.video.LGVideoView;

@SuppressWarnings("unchecked")
public abstract class ActivityHomeCourseDetailBinding extends ViewDataBinding {

  public final TextView btnBuyAllVideo;

  public final ImageView btnClose;

  public final TextView btnService;

  public final ImageView imageConsultTip;

  /**
   * A child binding rather than a view; the network layout's own views are reached through this
   * object.
   */
  public final LayoutNetWorkBinding includeNetwork;

  public final LinearLayout layoutTag;

  public final LGVideoView lgwVideoView;

  /**
   * Declared as a ConstraintLayout, so code that needs its layout features can use them without a
   * cast.
   */
  public final ConstraintLayout llContent;

  /**
   * Declared as a plain View, so only generic View methods are available on it without a cast.
   */
  public final View llPadTop;

  public final RecyclerView rvVideoList;

  public final TextView tvVideoTitle;

  public final TextView tvVideoViewCount;

  public final View viewVideoLine;

  public final ImageView webVideoDescrib;

  /**
   * Each argument is stored unchanged in the field of the same name. A subclass that passes views
   * in a different order would attach the wrong view to a field whenever the types happen to
   * match.
   */
  protected ActivityHomeCourseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBuyAllVideo, ImageView btnClose, TextView btnService,
      ImageView imageConsultTip, LayoutNetWorkBinding includeNetwork, LinearLayout layoutTag,
      LGVideoView lgwVideoView, ConstraintLayout llContent, View llPadTop, RecyclerView rvVideoList,
      TextView tvVideoTitle, TextView tvVideoViewCount, View viewVideoLine,
      ImageView webVideoDescrib) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyAllVideo = btnBuyAllVideo;
    this.btnClose = btnClose;
    this.btnService = btnService;
    this.imageConsultTip = imageConsultTip;
    this.includeNetwork = includeNetwork;
    this.layoutTag = layoutTag;
    this.lgwVideoView = lgwVideoView;
    this.llContent = llContent;
    this.llPadTop = llPadTop;
    this.rvVideoList = rvVideoList;
    this.tvVideoTitle = tvVideoTitle;
    this.tvVideoViewCount = tvVideoViewCount;
    this.viewVideoLine = viewVideoLine;
    this.webVideoDescrib = webVideoDescrib;
  }

  @NonNull
  public static ActivityHomeCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeCourseDetailBinding>inflateInternal(inflater, R.layout.activity_home_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned tree is detached until the caller
    // adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: no parent and attachToRoot false.
    return ViewDataBinding.<ActivityHomeCourseDetailBinding>inflateInternal(inflater, R.layout.activity_home_course_detail, null, false, component);
  }

  public static ActivityHomeCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeCourseDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result to this type; the view passed in is expected to be the root of this
    // layout.
    return (ActivityHomeCourseDetailBinding)bind(component, view, R.layout.activity_home_course_detail);
  }
}
