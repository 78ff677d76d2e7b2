package com.privetix.lgwietls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.privetix.found.databinding.FoundTitleLayoutBaseBinding;
import com.privetix.lgwietls.R;

/**
 * Typed view holder for activity_mi_tang_charge. includeTitle is the nested binding of the
 * included found title layout, not a view.
 */
public abstract class ActivityMiTangChargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCharge;

  @NonNull
  public final FoundTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtAccountMoney;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityMiTangChargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCharge, FoundTitleLayoutBaseBinding includeTitle,
      TabLayout tabLayout, TextView txtAccountMoney, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCharge = btnCharge;
    this.includeTitle = includeTitle;
    this.tabLayout = tabLayout;
    this.txtAccountMoney = txtAccountMoney;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMiTangChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload using the default component; delegates to the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use is discouraged because passing
   * null is valid only if application has not any custom DataBindingComponent and you don't use
   * {@link DataBinding } annotation.
   */
  @NonNull
  @Deprecated
  public static ActivityMiTangChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, but the binding returned is for the
    // inflated layout.
    return ViewDataBinding.<ActivityMiTangChargeBinding>inflateInternal(inflater, R.layout.activity_mi_tang_charge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMiTangChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload; inflates without a parent, as below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use is discouraged because passing
   * null is valid only if application has not any custom DataBindingComponent and you don't use
   * {@link DataBinding } annotation.
   */
  @NonNull
  @Deprecated
  public static ActivityMiTangChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<ActivityMiTangChargeBinding>inflateInternal(inflater, R.layout.activity_mi_tang_charge, null, false, component);
  }

  public static ActivityMiTangChargeBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use is discouraged because passing
   * null is valid only if application has not any custom DataBindingComponent and you don't use
   * {@link DataBinding } annotation.
   */
  @Deprecated
  public static ActivityMiTangChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks this binding class, so the view must come from activity_mi_tang_charge.
    return (ActivityMiTangChargeBinding)bind(component, view, R.layout.activity_mi_tang_charge);
  }
}
