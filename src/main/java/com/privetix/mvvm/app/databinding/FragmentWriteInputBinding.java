/*
 * Gives direct access to the commit TextView and the answer EditText of the fragment_write_input
 * layout. The static factories either inflate that layout or attach to a view that is already
 * inflated. All of them reach ViewDataBinding.inflateInternal or bind with the same layout id,
 * using the default binding component unless one is passed. A subclass fills both view fields
 * through the protected constructor, and neither field changes afterwards.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.R;

public abstract class FragmentWriteInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWriteCommit;

  @NonNull
  public final EditText etWriteAnswer;

  protected FragmentWriteInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnWriteCommit, EditText etWriteAnswer) {
    // The base class records the component, the root and how many local fields to observe.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWriteCommit = btnWriteCommit;
    this.etWriteAnswer = etWriteAnswer;
  }

  @NonNull
  public static FragmentWriteInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so that callers can ignore components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWriteInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view stays
    // detached.
    return ViewDataBinding.<FragmentWriteInputBinding>inflateInternal(inflater, R.layout.fragment_write_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWriteInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWriteInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root must be added to a hierarchy by the caller.
    return ViewDataBinding.<FragmentWriteInputBinding>inflateInternal(inflater, R.layout.fragment_write_input, null, false, component);
  }

  public static FragmentWriteInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWriteInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_write_input, because binding is keyed on that layout id.
    return (FragmentWriteInputBinding)bind(component, view, R.layout.fragment_write_input);
  }
}
