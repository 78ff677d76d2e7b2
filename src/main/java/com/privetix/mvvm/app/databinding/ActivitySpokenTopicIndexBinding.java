/*
 * Gives typed access to the views of the activity_spoken_topic_index layout, plus static factories
 * that either inflate that layout or attach to a view already inflated from it. The constructor
 * only stores view references handed in by a subclass, which finds them in the view tree. Each
 * inflate or bind overload without a component argument forwards to its variant that takes one,
 * passing DataBindingUtil's default component. Those variants call into ViewDataBinding with this
 * layout's fixed resource id.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.mvvm.app.R;

public abstract class ActivitySpokenTopicIndexBinding extends ViewDataBinding {
  @NonNull
  public final StudyTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTopicName;

  @NonNull
  public final TextView txtHighScore;

  @NonNull
  public final TextView txtPratice;

  /**
   * _localFieldCount tells the base class how many observed slots to keep. A subclass must pass
   * the views in this parameter order, each of the declared type.
   */
  protected ActivitySpokenTopicIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StudyTitleLayoutBaseBinding includeTitle, ImageView ivTag, RecyclerView recyclerView,
      TextView tvTopicName, TextView txtHighScore, TextView txtPratice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitle = includeTitle;
    this.ivTag = ivTag;
    this.recyclerView = recyclerView;
    this.tvTopicName = tvTopicName;
    this.txtHighScore = txtHighScore;
    this.txtPratice = txtPratice;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the returned tree is not added
   * to it.
   */
  @NonNull
  public static ActivitySpokenTopicIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpokenTopicIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpokenTopicIndexBinding>inflateInternal(inflater, R.layout.activity_spoken_topic_index, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpokenTopicIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpokenTopicIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate a detached tree with no parent layout params.
    return ViewDataBinding.<ActivitySpokenTopicIndexBinding>inflateInternal(inflater, R.layout.activity_spoken_topic_index, null, false, component);
  }

  public static ActivitySpokenTopicIndexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpokenTopicIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class the lookup builds, and the cast relies
    // on it being this class.
    return (ActivitySpokenTopicIndexBinding)bind(component, view, R.layout.activity_spoken_topic_index);
  }
}
