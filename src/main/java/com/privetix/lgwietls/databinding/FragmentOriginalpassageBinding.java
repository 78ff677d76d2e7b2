/*
 * Exposes the single view of the fragment_originalpassage layout, a PassageWithTranslateView, and
 * creates the binding by inflating or by binding an existing view. The overloads without a
 * component argument use DataBindingUtil's default component and forward to the overloads that
 * take one. Those pass R.layout.fragment_originalpassage to ViewDataBinding.
 */
package com.privetix.lgwietls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.lgwietls.R;
import com.privetix.lgwietls.activity.study.listen.PassageWithTranslateView;

/**
 * Binding for fragment_originalpassage: passageView.
 */
public abstract class FragmentOriginalpassageBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from whatever view the subclass located.
   */
  @NonNull
  public final PassageWithTranslateView passageView;

  /**
   * Stores the view after ViewDataBinding has taken the component, root and observed-field count.
   */
  protected FragmentOriginalpassageBinding(Object _bindingComponent,
      View _root, int _localFieldCount, PassageWithTranslateView passageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passageView = passageView;
  }

  @NonNull
  public static FragmentOriginalpassageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against the parent, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentOriginalpassageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding uses the layout id to choose the binding class.
    return ViewDataBinding.<FragmentOriginalpassageBinding>inflateInternal(inflater, R.layout.fragment_originalpassage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOriginalpassageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentOriginalpassageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without parent layout parameters.
    return ViewDataBinding.<FragmentOriginalpassageBinding>inflateInternal(inflater, R.layout.fragment_originalpassage, null, false, component);
  }

  public static FragmentOriginalpassageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static FragmentOriginalpassageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of fragment_originalpassage.
    return (FragmentOriginalpassageBinding)bind(component, view, R.layout.fragment_originalpassage);
  }
}
