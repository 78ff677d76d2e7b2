package com.privetix.lgwietls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.lgwietls.R;
import com.privetix.lgwietls.activity.study.listen.ListenTabView;
import com.privetix.lgwietls.activity.study.listen.PassageWithTranslateView;
import com.privetix.lgwietls.activity.study.listen.SingleSentenceView;
import com.privetix.lgwietls.view.play.ListenFilePlayView;
import com.privetix.mvvm.app.databinding.StudyTitleLayoutBaseBinding;

/**
 * Typed view holder for activity_listen_sentence. inTitle is the nested binding of the included
 * study title layout, not a view.
 */
public abstract class ActivityListenSentenceBinding extends ViewDataBinding {
  @NonNull
  public final PassageWithTranslateView contentView;

  @NonNull
  public final StudyTitleLayoutBaseBinding inTitle;

  @NonNull
  public final ListenFilePlayView listenPlayView;

  @NonNull
  public final ListenTabView listenTabView;

  @NonNull
  public final SingleSentenceView singleView;

  protected ActivityListenSentenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PassageWithTranslateView contentView,
      StudyTitleLayoutBaseBinding inTitle, ListenFilePlayView listenPlayView,
      ListenTabView listenTabView, SingleSentenceView singleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.inTitle = inTitle;
    this.listenPlayView = listenPlayView;
    this.listenTabView = listenTabView;
    this.singleView = singleView;
  }

  @NonNull
  public static ActivityListenSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload using the default component; it goes through the deprecated overload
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
  public static ActivityListenSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, but the binding returned is still
    // for the inflated layout.
    return ViewDataBinding.<ActivityListenSentenceBinding>inflateInternal(inflater, R.layout.activity_listen_sentence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListenSentenceBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityListenSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<ActivityListenSentenceBinding>inflateInternal(inflater, R.layout.activity_listen_sentence, null, false, component);
  }

  public static ActivityListenSentenceBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use is discouraged because passing
   * null is valid only if application has not any custom DataBindingComponent and you don't use
   * {@link DataBinding } annotation.
   */
  @Deprecated
  public static ActivityListenSentenceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks this binding class, so the view must come from activity_listen_sentence.
    return (ActivityListenSentenceBinding)bind(component, view, R.layout.activity_listen_sentence);
  }
}
