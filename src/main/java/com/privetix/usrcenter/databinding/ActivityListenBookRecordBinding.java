/*
 * Gives typed access to the listen-book record screen's views: the included title bar's binding as
 * inTitle, and a RecyclerView for the record list. Callers obtain it through an inflate overload,
 * or through bind on an existing view. All of these resolve to ViewDataBinding with
 * R.layout.activity_listen_book_record. The overloads without a component fill in
 * DataBindingUtil's default one.
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.usrcenter.R;

/**
 * Binding for activity_listen_book_record: inTitle (the included center_title_layout_base);
 * rvRecordList.
 */
public abstract class ActivityListenBookRecordBinding extends ViewDataBinding {
  /**
   * inTitle is the title's own binding; its views are reached through its fields.
   */
  @NonNull
  public final CenterTitleLayoutBaseBinding inTitle;

  @NonNull
  public final RecyclerView rvRecordList;

  /**
   * The subclass passes 1 as _localFieldCount, along with the values cast from slots 1 and 2 of
   * its mapped array.
   */
  protected ActivityListenBookRecordBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CenterTitleLayoutBaseBinding inTitle,
      RecyclerView rvRecordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.rvRecordList = rvRecordList;
  }

  @NonNull
  public static ActivityListenBookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: root gives layout params, and attachToRoot
    // decides whether the tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityListenBookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListenBookRecordBinding>inflateInternal(inflater, R.layout.activity_listen_book_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListenBookRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated detached, and the caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityListenBookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityListenBookRecordBinding>inflateInternal(inflater, R.layout.activity_listen_book_record, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_listen_book_record layout.
   */
  public static ActivityListenBookRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityListenBookRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is of this type.
    return (ActivityListenBookRecordBinding)bind(component, view, R.layout.activity_listen_book_record);
  }
}
