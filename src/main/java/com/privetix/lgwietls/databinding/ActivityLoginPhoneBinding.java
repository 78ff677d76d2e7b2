package com.privetix.lgwietls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.lgwietls.R;

/**
 * Typed view holder for activity_login_phone; each field is a view with an id in that layout.
 */
public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindPhone;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView getGodeTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView loginTipTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final CheckBox protocolCheckbox;

  protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindPhone, EditText codeEt, TextView getGodeTv, ImageView ivClose,
      TextView loginTipTv, EditText phoneEt, CheckBox protocolCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhone = bindPhone;
    this.codeEt = codeEt;
    this.getGodeTv = getGodeTv;
    this.ivClose = ivClose;
    this.loginTipTv = loginTipTv;
    this.phoneEt = phoneEt;
    this.protocolCheckbox = protocolCheckbox;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload using the default component; delegates to the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use is discouraged because passing
   * null is valid only if application has not any custom DataBindingComponent and you don't use
   * {@link DataBinding } annotation.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, but the binding returned is for the
    // inflated layout.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload; inflates without a parent, as below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use is discouraged because passing
   * null is valid only if application has not any custom DataBindingComponent and you don't use
   * {@link DataBinding } annotation.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, null, false, component);
  }

  public static ActivityLoginPhoneBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use is discouraged because passing
   * null is valid only if application has not any custom DataBindingComponent and you don't use
   * {@link DataBinding } annotation.
   */
  @Deprecated
  public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks this binding class, so the view must come from activity_login_phone.
    return (ActivityLoginPhoneBinding)bind(component, view, R.layout.activity_login_phone);
  }
}
