/*
 * Provides typed fields for the included title binding, a RecyclerView and a video view, plus
 * static helpers that build an instance from R.layout.activity_video_play. inflate creates a new
 * view tree and bind wraps a tree already inflated. Both pass DataBindingUtil's default component
 * when the caller gives none and return the result cast to this type. The concrete subclass picks
 * the views out of its slot array and passes them in through the protected constructor.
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
import com.privetix.lgwvideo.vod.LGWVideoView;

/**
 * Binding for activity_video_play: inTitle (the included center_title_layout_base); videoView;
 * rvVideoList.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final CenterTitleLayoutBaseBinding inTitle;

  @NonNull
  public final RecyclerView rvVideoList;

  /**
   * Filled from slot 2, though it is declared after the list, which sits in slot 3.
   */
  @NonNull
  public final LGWVideoView videoView;

  /**
   * The subclass passes slots 1, 3 and 2, in this order.
   */
  protected ActivityVideoPlayBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CenterTitleLayoutBaseBinding inTitle, RecyclerView rvVideoList, LGWVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inTitle = inTitle;
    this.rvVideoList = rvVideoList;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The actual inflation and root lookup happen in inflateInternal with this layout id.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, and the root view's own layout params are not applied.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}
