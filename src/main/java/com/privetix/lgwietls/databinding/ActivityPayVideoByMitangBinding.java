/*
 * Base binding type for the page that pays for a video. It holds final references to the included
 * title binding, the cover image, the two contact inputs, three text views and the pay button. Its
 * static inflate and bind methods produce an instance for activity_pay_video_by_mitang. Each form
 * without a component argument passes the default DataBindingComponent on to the deprecated form
 * that takes one.
 */
package com.privetix.lgwietls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.found.databinding.FoundTitleLayoutBaseBinding;
import com.privetix.lgwietls.R;

/**
 * Binding for activity_pay_video_by_mitang: includeTitle (the included found_title_layout_base);
 * btnPay, contentCover, etContactName, etContactPhone, tvContentName, tvContentPrice,
 * txtNeedPayMoney.
 */
public abstract class ActivityPayVideoByMitangBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPay;

  @NonNull
  public final ImageView contentCover;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etContactPhone;

  /**
   * This is a binding, not a view. The title views are reached through its own fields.
   */
  @NonNull
  public final FoundTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final TextView tvContentPrice;

  @NonNull
  public final TextView txtNeedPayMoney;

  /**
   * Called by subclasses, with the views in the alphabetical order of the field names.
   * _localFieldCount is the number of observed local fields.
   */
  protected ActivityPayVideoByMitangBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView btnPay, ImageView contentCover,
      EditText etContactName, EditText etContactPhone, FoundTitleLayoutBaseBinding includeTitle,
      TextView tvContentName, TextView tvContentPrice, TextView txtNeedPayMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.contentCover = contentCover;
    this.etContactName = etContactName;
    this.etContactPhone = etContactPhone;
    this.includeTitle = includeTitle;
    this.tvContentName = tvContentName;
    this.tvContentPrice = tvContentPrice;
    this.txtNeedPayMoney = txtNeedPayMoney;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned view is not
   * added to it.
   */
  @NonNull
  public static ActivityPayVideoByMitangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityPayVideoByMitangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it.
    return ViewDataBinding.<ActivityPayVideoByMitangBinding>inflateInternal(inflater, R.layout.activity_pay_video_by_mitang, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayVideoByMitangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityPayVideoByMitangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayVideoByMitangBinding>inflateInternal(inflater, R.layout.activity_pay_video_by_mitang, null, false, component);
  }

  /**
   * Binds a view that already holds this layout, such as the inflated root of
   * activity_pay_video_by_mitang.
   */
  public static ActivityPayVideoByMitangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityPayVideoByMitangBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from activity_pay_video_by_mitang.
    return (ActivityPayVideoByMitangBinding)bind(component, view, R.layout.activity_pay_video_by_mitang);
  }
}
