/*
 * Holds the reset TextView and the CoustomWebView, questionWeb, of the fragment_write_question
 * layout. Instances are built either by inflating that layout or by attaching to a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * fragment_write_question and the default component, unless a component is passed. The subclass
 * passes both views to the protected constructor, which assigns each one once.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.common.common.widget.CoustomWebView;
import com.privetix.mvvm.app.R;

public abstract class FragmentWriteQuestionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWriteReset;

  @NonNull
  public final CoustomWebView questionWeb;

  protected FragmentWriteQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnWriteReset, CoustomWebView questionWeb) {
    // The base class keeps the component and root and sizes its observer table from the local
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWriteReset = btnWriteReset;
    this.questionWeb = questionWeb;
  }

  @NonNull
  public static FragmentWriteQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component for callers that use none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWriteQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false keeps the view out of root while still using root for layout parameters.
    return ViewDataBinding.<FragmentWriteQuestionBinding>inflateInternal(inflater, R.layout.fragment_write_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWriteQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWriteQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and placed later by the caller.
    return ViewDataBinding.<FragmentWriteQuestionBinding>inflateInternal(inflater, R.layout.fragment_write_question, null, false, component);
  }

  public static FragmentWriteQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWriteQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses this layout id, so the view passed in should belong to
    // fragment_write_question.
    return (FragmentWriteQuestionBinding)bind(component, view, R.layout.fragment_write_question);
  }
}
