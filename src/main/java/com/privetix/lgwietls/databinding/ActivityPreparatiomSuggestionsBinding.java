/*
 * Holds typed references to the views of the activity_preparatiom_suggestions layout and offers
 * static ways to create it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_preparatiom_suggestions. The bind overloads wrap a view tree that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * concrete subclass fills the final fields once, through the protected constructor.
 */
package com.privetix.lgwietls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.lgwietls.R;
import com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding;

/**
 * Binding for activity_preparatiom_suggestions: inTitle (the included study_title_layout_base);
 * rvRecommend, tvContent, tvReset.
 */
public abstract class ActivityPreparatiomSuggestionsBinding extends ViewDataBinding {
  /**
   * A binding object rather than a View; it wraps the included title layout and is refreshed
   * together with this binding.
   */
  @NonNull
  public final StudyTitleLayoutBaseBinding inTitle;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReset;

  /**
   * Only a subclass calls this. _localFieldCount tells the base class how many observed slots to
   * track, and the subclass passes 1, reserved for the included title.
   */
  protected ActivityPreparatiomSuggestionsBinding(Object _bindingComponent,
      View _root, int _localFieldCount, StudyTitleLayoutBaseBinding inTitle,
      RecyclerView rvRecommend, TextView tvContent, TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.rvRecommend = rvRecommend;
    this.tvContent = tvContent;
    this.tvReset = tvReset;
  }

  @NonNull
  public static ActivityPreparatiomSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which can be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityPreparatiomSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the returned tree is not
    // yet added to it.
    return ViewDataBinding.<ActivityPreparatiomSuggestionsBinding>inflateInternal(inflater, R.layout.activity_preparatiom_suggestions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreparatiomSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityPreparatiomSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityPreparatiomSuggestionsBinding>inflateInternal(inflater, R.layout.activity_preparatiom_suggestions, null, false, component);
  }

  public static ActivityPreparatiomSuggestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityPreparatiomSuggestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this layout id on the given view, so view should be the
    // root of activity_preparatiom_suggestions for the cast to hold.
    return (ActivityPreparatiomSuggestionsBinding)bind(component, view, R.layout.activity_preparatiom_suggestions);
  }
}
