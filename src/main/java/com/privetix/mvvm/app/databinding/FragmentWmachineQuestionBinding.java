/*
 * Exposes the single CommonWebView, webQuestion, of the fragment_wmachine_question layout.
 * Instances come from inflating that layout or from attaching to an already inflated view. Every
 * factory resolves to ViewDataBinding.inflateInternal or bind with the same layout id, and falls
 * back to the default binding component when none is given. The subclass assigns webQuestion once,
 * through the protected constructor.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.base.view.CommonWebView;
import com.privetix.mvvm.app.R;

public abstract class FragmentWmachineQuestionBinding extends ViewDataBinding {
  @NonNull
  public final CommonWebView webQuestion;

  protected FragmentWmachineQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonWebView webQuestion) {
    // The local field count tells the base class how many observed fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.webQuestion = webQuestion;
  }

  @NonNull
  public static FragmentWmachineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that common callers do not need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWmachineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<FragmentWmachineQuestionBinding>inflateInternal(inflater, R.layout.fragment_wmachine_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWmachineQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWmachineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and detached, leaving the caller to place the view.
    return ViewDataBinding.<FragmentWmachineQuestionBinding>inflateInternal(inflater, R.layout.fragment_wmachine_question, null, false, component);
  }

  public static FragmentWmachineQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWmachineQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding is keyed on this layout id, so the view should have come from
    // fragment_wmachine_question.
    return (FragmentWmachineQuestionBinding)bind(component, view, R.layout.fragment_wmachine_question);
  }
}
