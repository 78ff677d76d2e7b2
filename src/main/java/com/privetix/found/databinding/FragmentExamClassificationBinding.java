/*
 * Gives callers typed access to the one RecyclerView in R.layout.fragment_exam_classification, and
 * offers static factories that inflate that layout or bind to a view already inflated from it.
 * Each factory ends in a ViewDataBinding helper called with this layout id. Every path therefore
 * returns the concrete subclass the library maps to that layout, and that subclass fills the field
 * through the constructor.
 */
package com.privetix.found.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.found.R;

public abstract class FragmentExamClassificationBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; because it is final, it names the same RecyclerView for the
   * whole life of the binding.
   */
  @NonNull
  public final RecyclerView examRecycler;

  protected FragmentExamClassificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView examRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examRecycler = examRecycler;
  }

  @NonNull
  public static FragmentExamClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, so adapters registered there still apply. With
    // attachToRoot true the new tree is added to root; with false, root only shapes its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentExamClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExamClassificationBinding>inflateInternal(inflater, R.layout.fragment_exam_classification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExamClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentExamClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned view has no parent and no parent layout params until
    // the caller adds it.
    return ViewDataBinding.<FragmentExamClassificationBinding>inflateInternal(inflater, R.layout.fragment_exam_classification, null, false, component);
  }

  public static FragmentExamClassificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentExamClassificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base helper returns the general binding type; view is
    // expected to be the root of this layout.
    return (FragmentExamClassificationBinding)bind(component, view, R.layout.fragment_exam_classification);
  }
}
