/*
 * Gives typed access to the three text inputs and the enter button of fragment_live_index, and
 * creates the binding from that layout by inflating it or by wrapping an already inflated view.
 * Overloads without a component fill in DataBindingUtil's default component and delegate to the
 * overloads that take one. Those overloads reach ViewDataBinding with
 * R.layout.fragment_live_index. A subclass supplies the located views to the protected
 * constructor, which stores them in final fields.
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.usrcenter.R;

/**
 * Binding for fragment_live_index: etNickName, etPassword, etRoomId, tvEnter.
 */
public abstract class FragmentLiveIndexBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etRoomId;

  @NonNull
  public final TextView tvEnter;

  /**
   * The three EditText parameters share a type, so a subclass must pass them in this exact order:
   * nick name, password, room id.
   */
  protected FragmentLiveIndexBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EditText etNickName, EditText etPassword, EditText etRoomId,
      TextView tvEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.etPassword = etPassword;
    this.etRoomId = etRoomId;
    this.tvEnter = tvEnter;
  }

  @NonNull
  public static FragmentLiveIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, root also receives the inflated view,
    // as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveIndexBinding>inflateInternal(inflater, R.layout.fragment_live_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentLiveIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller is responsible for placing the root view of the result
    // into a container.
    return ViewDataBinding.<FragmentLiveIndexBinding>inflateInternal(inflater, R.layout.fragment_live_index, null, false, component);
  }

  public static FragmentLiveIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static FragmentLiveIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_live_index, because the cast relies on the library mapping
    // that layout id to this binding type.
    return (FragmentLiveIndexBinding)bind(component, view, R.layout.fragment_live_index);
  }
}
