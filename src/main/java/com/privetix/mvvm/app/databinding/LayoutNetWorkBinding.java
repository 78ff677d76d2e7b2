/*
 * Exposes five views from the layout_net_work layout: the ConstraintLayout layoutNet, the back
 * ImageView loginNetBack, and three TextViews for cancel, continue and a tip. Instances are
 * created by inflating that layout or by binding an already inflated view. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with the layout_net_work id, using the default binding
 * component unless one is passed. The subclass must pass the views to the protected constructor in
 * declaration order, because all five parameters after the count are positional and the three
 * TextViews share a type.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.R;

public abstract class LayoutNetWorkBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutNet;

  @NonNull
  public final ImageView loginNetBack;

  @NonNull
  public final TextView tvNetCancel;

  @NonNull
  public final TextView tvNetCotinue;

  @NonNull
  public final TextView tvNetTip;

  protected LayoutNetWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutNet, ImageView loginNetBack, TextView tvNetCancel,
      TextView tvNetCotinue, TextView tvNetTip) {
    // The base class keeps the component and root and tracks _localFieldCount observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNet = layoutNet;
    this.loginNetBack = loginNetBack;
    this.tvNetCancel = tvNetCancel;
    this.tvNetCotinue = tvNetCotinue;
    this.tvNetTip = tvNetTip;
  }

  @NonNull
  public static LayoutNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the view to root and only taking root's layout
    // parameters.
    return ViewDataBinding.<LayoutNetWorkBinding>inflateInternal(inflater, R.layout.layout_net_work, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNetWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNetWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached until the caller adds it.
    return ViewDataBinding.<LayoutNetWorkBinding>inflateInternal(inflater, R.layout.layout_net_work, null, false, component);
  }

  public static LayoutNetWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNetWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses layout_net_work, so the view should come from that layout.
    return (LayoutNetWorkBinding)bind(component, view, R.layout.layout_net_work);
  }
}
