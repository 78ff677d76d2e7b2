/*
 * Gives typed access to the six views of the fragment_login_password layout, built by inflating
 * the layout or by binding a view that already exists. Every overload without a component argument
 * fills in DataBindingUtil's default component and forwards to the one that takes it.
 * ViewDataBinding then creates the binding for R.layout.fragment_login_password. The constructor
 * assigns all the view fields once.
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
 * Binding for fragment_login_password: bindPhone, codeEt, ivClose, loginTipTv, phoneEt,
 * protocolCheckbox.
 */
public abstract class FragmentLoginPasswordBinding extends ViewDataBinding {
  /**
   * Final and non-null; assigned only by the constructor.
   */
  @NonNull
  public final TextView bindPhone;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView loginTipTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final CheckBox protocolCheckbox;

  /**
   * codeEt and phoneEt are both EditText, and bindPhone and loginTipTv are both TextView, so
   * swapped arguments compile but would point fields at the wrong views. The parameter order is
   * the only guard.
   */
  protected FragmentLoginPasswordBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView bindPhone, EditText codeEt, ImageView ivClose,
      TextView loginTipTv, EditText phoneEt, CheckBox protocolCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindPhone = bindPhone;
    this.codeEt = codeEt;
    this.ivClose = ivClose;
    this.loginTipTv = loginTipTv;
    this.phoneEt = phoneEt;
    this.protocolCheckbox = protocolCheckbox;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only provides layout parameters, and the caller must add
    // the returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which concrete binding to build, and the type argument
    // fixes the returned type.
    return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root gets no layout parameters from a parent at inflation
    // time.
    return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, null, false, component);
  }

  public static FragmentLoginPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static FragmentLoginPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding produces for this layout id; the view should be a
    // fragment_login_password root.
    return (FragmentLoginPasswordBinding)bind(component, view, R.layout.fragment_login_password);
  }
}
