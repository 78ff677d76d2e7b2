package com.privetix.lgwietls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.lgwietls.R;

/**
 * Typed view holder for activity_login_set_password, holding the two password fields and the
 * confirm button.
 */
public abstract class ActivityLoginSetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  protected ActivityLoginSetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnConfirm, EditText etPassword, EditText etPasswordAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
  }

  @NonNull
  public static ActivityLoginSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityLoginSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, but the binding returned is for the
    // inflated layout.
    return ViewDataBinding.<ActivityLoginSetPasswordBinding>inflateInternal(inflater, R.layout.activity_login_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityLoginSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<ActivityLoginSetPasswordBinding>inflateInternal(inflater, R.layout.activity_login_set_password, null, false, component);
  }

  public static ActivityLoginSetPasswordBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use is discouraged because passing
   * null is valid only if application has not any custom DataBindingComponent and you don't use
   * {@link DataBinding } annotation.
   */
  @Deprecated
  public static ActivityLoginSetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks this binding class, so the view must come from
    // activity_login_set_password.
    return (ActivityLoginSetPasswordBinding)bind(component, view, R.layout.activity_login_set_password);
  }
}
