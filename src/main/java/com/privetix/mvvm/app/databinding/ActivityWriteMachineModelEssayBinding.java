/*
 * Gives typed access to the activity_write_machine_model_essay layout: an included title binding
 * and a CoustomWebView. It also provides static factories to inflate that layout or attach to an
 * existing view. Overloads without a component forward to their component variant with
 * DataBindingUtil's default component, and that variant calls ViewDataBinding with the fixed
 * layout id.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.common.common.widget.CoustomWebView;
import com.privetix.mvvm.app.R;

public abstract class ActivityWriteMachineModelEssayBinding extends ViewDataBinding {
  @NonNull
  public final StudyTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final CoustomWebView webContent;

  /**
   * A subclass passes the title binding and the web view in this order, after the observed-slot
   * count.
   */
  protected ActivityWriteMachineModelEssayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StudyTitleLayoutBaseBinding includeTitle,
      CoustomWebView webContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.webContent = webContent;
  }

  @NonNull
  public static ActivityWriteMachineModelEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteMachineModelEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWriteMachineModelEssayBinding>inflateInternal(inflater, R.layout.activity_write_machine_model_essay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWriteMachineModelEssayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWriteMachineModelEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree.
    return ViewDataBinding.<ActivityWriteMachineModelEssayBinding>inflateInternal(inflater, R.layout.activity_write_machine_model_essay, null, false, component);
  }

  public static ActivityWriteMachineModelEssayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWriteMachineModelEssayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting this binding class.
    return (ActivityWriteMachineModelEssayBinding)bind(component, view, R.layout.activity_write_machine_model_essay);
  }
}
