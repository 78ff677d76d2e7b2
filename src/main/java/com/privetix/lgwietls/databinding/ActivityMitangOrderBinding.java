/*
 * Base binding type for the order layout. It holds final references to the included title binding,
 * the number input, the pay-way view and two text views. Its static inflate and bind methods
 * produce an instance for activity_mitang_order. Each form without a component argument passes the
 * default DataBindingComponent on to the deprecated form that takes one.
 */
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

import com.privetix.found.databinding.FoundTitleLayoutBaseBinding;
import com.privetix.lgwietls.R;
import com.privetix.lgwietls.view.PayWayView;

/**
 * Binding for activity_mitang_order: includeTitle (the included found_title_layout_base); etNumber,
 * payWayView, tvChargeNumber, tvPayBtn.
 */
public abstract class ActivityMitangOrderBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNumber;

  @NonNull
  public final FoundTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final PayWayView payWayView;

  @NonNull
  public final TextView tvChargeNumber;

  @NonNull
  public final TextView tvPayBtn;

  /**
   * Called by subclasses. _localFieldCount is the number of observed local fields that the base
   * class tracks.
   */
  protected ActivityMitangOrderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, EditText etNumber, FoundTitleLayoutBaseBinding includeTitle,
      PayWayView payWayView, TextView tvChargeNumber, TextView tvPayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNumber = etNumber;
    this.includeTitle = includeTitle;
    this.payWayView = payWayView;
    this.tvChargeNumber = tvChargeNumber;
    this.tvPayBtn = tvPayBtn;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static ActivityMitangOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityMitangOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return ViewDataBinding.<ActivityMitangOrderBinding>inflateInternal(inflater, R.layout.activity_mitang_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMitangOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityMitangOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMitangOrderBinding>inflateInternal(inflater, R.layout.activity_mitang_order, null, false, component);
  }

  /**
   * Binds a view that already holds this layout, such as the inflated root of
   * activity_mitang_order.
   */
  public static ActivityMitangOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityMitangOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from activity_mitang_order.
    return (ActivityMitangOrderBinding)bind(component, view, R.layout.activity_mitang_order);
  }
}
