/*
 * Gives typed access to the user center screen in fragment_user_center. Besides plain views, it
 * covers a banner, two lists, a swipe container and two nested bindings for included layouts. The
 * factories inflate the layout or wrap a view already inflated from it. Overloads without a
 * component supply DataBindingUtil's default component, and all of them reach ViewDataBinding with
 * R.layout.fragment_user_center. A subclass finds every view and included binding and passes them
 * to the protected constructor. The constructor fixes them in final fields, so inNum and inPart
 * stay the same child bindings for the life of this one.
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetix.usrcenter.R;
import com.youth.banner.Banner;

/**
 * Binding for fragment_user_center: inNum (the included layout_user_center_number), inPart (the
 * included layout_user_center_main_function); centerBanner, centerHeadIv, centerLlUser,
 * centerNotification, centerRvFunction, centerRvOther, centerSwipe, centerUserName, centetSetting,
 * ivSaomiao, layoutCenter.
 */
public abstract class FragmentUserCenterBinding extends ViewDataBinding {
  /**
   * Banner comes from the com.youth.banner library; this binding only holds the reference.
   */
  @NonNull
  public final Banner centerBanner;

  @NonNull
  public final ImageView centerHeadIv;

  @NonNull
  public final LinearLayout centerLlUser;

  @NonNull
  public final ImageView centerNotification;

  @NonNull
  public final RecyclerView centerRvFunction;

  @NonNull
  public final RecyclerView centerRvOther;

  @NonNull
  public final SwipeRefreshLayout centerSwipe;

  @NonNull
  public final TextView centerUserName;

  @NonNull
  public final ImageView centetSetting;

  /**
   * This is a child binding, not a View; code reaches the included layout's own views through it.
   */
  @NonNull
  public final LayoutUserCenterNumberBinding inNum;

  /**
   * A second child binding with the same role as inNum, for the other included layout.
   */
  @NonNull
  public final LayoutUserCenterMainFunctionBinding inPart;

  @NonNull
  public final ImageView ivSaomiao;

  @NonNull
  public final LinearLayout layoutCenter;

  /**
   * _localFieldCount counts the observed fields ViewDataBinding tracks; the concrete subclass
   * passes 2, one for each of inNum and inPart.
   */
  protected FragmentUserCenterBinding(Object _bindingComponent,
      View _root, int _localFieldCount, Banner centerBanner, ImageView centerHeadIv,
      LinearLayout centerLlUser, ImageView centerNotification, RecyclerView centerRvFunction,
      RecyclerView centerRvOther, SwipeRefreshLayout centerSwipe, TextView centerUserName,
      ImageView centetSetting, LayoutUserCenterNumberBinding inNum,
      LayoutUserCenterMainFunctionBinding inPart, ImageView ivSaomiao, LinearLayout layoutCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerBanner = centerBanner;
    this.centerHeadIv = centerHeadIv;
    this.centerLlUser = centerLlUser;
    this.centerNotification = centerNotification;
    this.centerRvFunction = centerRvFunction;
    this.centerRvOther = centerRvOther;
    this.centerSwipe = centerSwipe;
    this.centerUserName = centerUserName;
    this.centetSetting = centetSetting;
    this.inNum = inNum;
    this.inPart = inPart;
    this.ivSaomiao = ivSaomiao;
    this.layoutCenter = layoutCenter;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is given, the inflated view is also added to root, as
    // LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must place the root view in a container.
    return ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, null, false, component);
  }

  public static FragmentUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static FragmentUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_user_center, because the cast relies on the library mapping
    // that layout id to this binding type.
    return (FragmentUserCenterBinding)bind(component, view, R.layout.fragment_user_center);
  }
}
