/*
 * Declares typed, public final handles for six views of R.layout.fragment_note and the static
 * entry points that create or attach a binding. Each inflate overload without a component fetches
 * DataBindingUtil's default component and delegates to its deprecated twin, which calls
 * inflateInternal with this layout. bind does the same through ViewDataBinding.bind and casts the
 * result. The constructor only stores the views a subclass hands it and passes the root and local
 * field count up.
 */
package com.privetix.found.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetix.found.R;

/**
 * Binding for fragment_note: clTopic, ivTopicRefresh, noteRefresh, recyclerNote, rvTopic,
 * tvTopicTitle.
 */
public abstract class FragmentNoteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopic;

  @NonNull
  public final ImageView ivTopicRefresh;

  @NonNull
  public final SwipeRefreshLayout noteRefresh;

  @NonNull
  public final RecyclerView recyclerNote;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView tvTopicTitle;

  /**
   * The view arguments are stored as given, so a subclass must pass them in this parameter order.
   * Two of them are RecyclerViews, and swapping those would still compile.
   */
  protected FragmentNoteBinding(Object _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout clTopic, ImageView ivTopicRefresh,
      SwipeRefreshLayout noteRefresh, RecyclerView recyclerNote, RecyclerView rvTopic,
      TextView tvTopicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopic = clTopic;
    this.ivTopicRefresh = ivTopicRefresh;
    this.noteRefresh = noteRefresh;
    this.recyclerNote = recyclerNote;
    this.rvTopic = rvTopic;
    this.tvTopicTitle = tvTopicTitle;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument inflate, which passes a null parent and attachToRoot false, so
    // the view is not added to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNoteBinding>inflateInternal(inflater, R.layout.fragment_note, null, false, component);
  }

  public static FragmentNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static FragmentNoteBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(view) ends here with DataBindingUtil's default component; the layout id tells
    // ViewDataBinding.bind which binding to build for the view.
    return (FragmentNoteBinding)bind(component, view, R.layout.fragment_note);
  }
}
