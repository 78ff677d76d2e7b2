/*
 * Gives typed access to the eight views of the fragment_login_code layout, either by inflating
 * that layout or by attaching to a view that is already inflated. Each inflate and bind overload
 * without a component argument looks up DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload hands the layout id to ViewDataBinding, which builds the
 * binding. The view fields are final and are filled once by the constructor, which a subclass
 * calls after it has located the views.
 */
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
 * Binding for fragment_login_code: bindPhone, codeEt, getGodeTv, ivClose, loginTipTv, phoneEt,
 * protocolCheckbox, toPaswLogin.
 */
public abstract class FragmentLoginCodeBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned; the field order follows the constructor
   * parameters, not the layout's view indexes.
   */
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

  @NonNull
  public final TextView toPaswLogin;

  /**
   * Passes the component, root and observed-field count up to ViewDataBinding, then stores each
   * view as given. Callers must keep this parameter order, because the compiler cannot catch
   * swapped arguments among the four TextView or the two EditText parameters.
   */
  protected FragmentLoginCodeBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView bindPhone, EditText codeEt, TextView getGodeTv,
      ImageView ivClose, TextView loginTipTv, EditText phoneEt, CheckBox protocolCheckbox,
      TextView toPaswLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhone = bindPhone;
    this.codeEt = codeEt;
    this.getGodeTv = getGodeTv;
    this.ivClose = ivClose;
    this.loginTipTv = loginTipTv;
    this.phoneEt = phoneEt;
    this.protocolCheckbox = protocolCheckbox;
    this.toPaswLogin = toPaswLogin;
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against the given parent; when attachToRoot is false the parent only supplies
    // layout parameters and the caller adds the root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, and the layout id tells ViewDataBinding
    // which binding class to create.
    return ViewDataBinding.<FragmentLoginCodeBinding>inflateInternal(inflater, R.layout.fragment_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root has no parent layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<FragmentLoginCodeBinding>inflateInternal(inflater, R.layout.fragment_login_code, null, false, component);
  }

  public static FragmentLoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static FragmentLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id; the view is expected to
    // be the root of a fragment_login_code layout.
    return (FragmentLoginCodeBinding)bind(component, view, R.layout.fragment_login_code);
  }
}
