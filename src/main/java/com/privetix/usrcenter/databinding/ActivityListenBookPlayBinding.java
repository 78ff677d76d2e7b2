/*
 * Gives typed access to the listen-book play screen's views: two included layouts whose bindings
 * are exposed as inTitle and banner, the ListBookPlayView player, and two TextViews. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_listen_book_play. Both
 * bind overloads end in ViewDataBinding.bind with the same id, so that one layout id ties all
 * entry points to this type. The overloads without a component use DataBindingUtil's default one.
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.usrcenter.R;
import com.privetix.usrcenter.listen.ListBookPlayView;

/**
 * Binding for activity_listen_book_play: banner (the included layout_listen_book_ad), inTitle (the
 * included center_title_layout_base); listenPlayView, txtExpend, webContent.
 */
public abstract class ActivityListenBookPlayBinding extends ViewDataBinding {
  /**
   * banner and inTitle are bindings in their own right, not views; their views are reached through
   * their fields.
   */
  @NonNull
  public final LayoutListenBookAdBinding banner;

  @NonNull
  public final CenterTitleLayoutBaseBinding inTitle;

  @NonNull
  public final ListBookPlayView listenPlayView;

  @NonNull
  public final TextView txtExpend;

  @NonNull
  public final TextView webContent;

  /**
   * The argument order must match the subclass call. That call passes the two included bindings
   * first, then the player and the two TextViews, each cast from its mapped slot.
   */
  protected ActivityListenBookPlayBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LayoutListenBookAdBinding banner,
      CenterTitleLayoutBaseBinding inTitle, ListBookPlayView listenPlayView, TextView txtExpend,
      TextView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.inTitle = inTitle;
    this.listenPlayView = listenPlayView;
    this.txtExpend = txtExpend;
    this.webContent = webContent;
  }

  @NonNull
  public static ActivityListenBookPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityListenBookPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListenBookPlayBinding>inflateInternal(inflater, R.layout.activity_listen_book_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListenBookPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so attaching the root to a container is left to the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityListenBookPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListenBookPlayBinding>inflateInternal(inflater, R.layout.activity_listen_book_play, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_listen_book_play layout, since the lookup is
   * by that layout id.
   */
  public static ActivityListenBookPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityListenBookPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding made for that layout id is an
    // ActivityListenBookPlayBinding.
    return (ActivityListenBookPlayBinding)bind(component, view, R.layout.activity_listen_book_play);
  }
}
