/*
 * Gives typed access to the views of the activity_spoken_topic_practice layout: navigation and
 * record buttons, an ad image, the bottom bar, two custom practice views and the included title
 * binding. It also provides static factories that inflate that layout or attach to a view already
 * inflated from it. The constructor only stores references passed in by a subclass that locates
 * them. Overloads without a component argument forward to their component variant with
 * DataBindingUtil's default component, and that variant calls ViewDataBinding with the fixed
 * layout id.
 */
package com.privetix.mvvm.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.mvvm.app.R;
import com.privetix.mvvm.app.practice.spoken.view.SpokenTopicAnswerView;
import com.privetix.mvvm.app.practice.spoken.view.SpokenTopicPracticeView;

public abstract class ActivitySpokenTopicPracticeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNextQuestion;

  @NonNull
  public final TextView btnPreQuestion;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final ImageView imageAd;

  /**
   * Held as a nested binding, so callers reach the title's views through its own fields.
   */
  @NonNull
  public final StudyTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * Typed as the custom classes from the practice.spoken.view package, so callers use their
   * methods without a cast.
   */
  @NonNull
  public final SpokenTopicAnswerView otherAnswerView;

  @NonNull
  public final SpokenTopicPracticeView practiceView;

  @NonNull
  public final TextView txtQuestionSort;

  /**
   * The subclass must pass the views in exactly this parameter order. _localFieldCount sets how
   * many observed slots the base class keeps.
   */
  protected ActivitySpokenTopicPracticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNextQuestion, TextView btnPreQuestion, ImageView btnRecord,
      ImageView imageAd, StudyTitleLayoutBaseBinding includeTitle, LinearLayout layoutBottom,
      SpokenTopicAnswerView otherAnswerView, SpokenTopicPracticeView practiceView,
      TextView txtQuestionSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextQuestion = btnNextQuestion;
    this.btnPreQuestion = btnPreQuestion;
    this.btnRecord = btnRecord;
    this.imageAd = imageAd;
    this.includeTitle = includeTitle;
    this.layoutBottom = layoutBottom;
    this.otherAnswerView = otherAnswerView;
    this.practiceView = practiceView;
    this.txtQuestionSort = txtQuestionSort;
  }

  @NonNull
  public static ActivitySpokenTopicPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout params and the returned tree is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpokenTopicPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpokenTopicPracticeBinding>inflateInternal(inflater, R.layout.activity_spoken_topic_practice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpokenTopicPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpokenTopicPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree with no parent layout params.
    return ViewDataBinding.<ActivitySpokenTopicPracticeBinding>inflateInternal(inflater, R.layout.activity_spoken_topic_practice, null, false, component);
  }

  public static ActivitySpokenTopicPracticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpokenTopicPracticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class the lookup builds, and the cast relies on it being
    // this class.
    return (ActivitySpokenTopicPracticeBinding)bind(component, view, R.layout.activity_spoken_topic_practice);
  }
}
