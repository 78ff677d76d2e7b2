/*
 * Exposes the single WriteInputView of the fragment_wmachine_answer layout. Instances are created
 * either by inflating that layout or by attaching to a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with the same layout id, and uses the
 * default binding component unless a caller passes one. The concrete subclass supplies viewInput
 * through the protected constructor, and the field never changes after that.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.R;
import com.privetix.mvvm.app.machine.wedgit.WriteInputView;

public abstract class FragmentWmachineAnswerBinding extends ViewDataBinding {
  @NonNull
  public final WriteInputView viewInput;

  protected FragmentWmachineAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WriteInputView viewInput) {
    // The local field count passed up tells the base class how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewInput = viewInput;
  }

  @NonNull
  public static FragmentWmachineAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom component use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWmachineAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<FragmentWmachineAnswerBinding>inflateInternal(inflater, R.layout.fragment_wmachine_answer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWmachineAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWmachineAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentWmachineAnswerBinding>inflateInternal(inflater, R.layout.fragment_wmachine_answer, null, false, component);
  }

  public static FragmentWmachineAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWmachineAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on this layout id, so the view should come from
    // fragment_wmachine_answer.
    return (FragmentWmachineAnswerBinding)bind(component, view, R.layout.fragment_wmachine_answer);
  }
}
