/*
 * Exposes the views of the activity_ielts_info_browser layout as final fields: ten views plus
 * includeTitle, which is the binding of the included title bar. Instances come from inflating the
 * layout or from binding a view already inflated from it. The overloads without a component
 * argument fetch DataBindingUtil.getDefaultComponent() and forward to the ones that take it, which
 * pass R.layout.activity_ielts_info_browser to ViewDataBinding.inflateInternal or bind. A subclass
 * assigns every field once through the protected constructor.
 */
package com.privetix.found.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privetix.common.common.widget.CoustomWebView;
import com.privetix.found.R;

/**
 * Binding for activity_ielts_info_browser: includeTitle (the included found_title_layout_base);
 * btnAddWechat, contentEditor, contentEditorHead, contentRecommend, contentScrollview,
 * contentTitle, contentViewCount, contentWeb, includeSub, itemSubTitle.
 */
public abstract class ActivityIeltsInfoBrowserBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddWechat;

  @NonNull
  public final TextView contentEditor;

  @NonNull
  public final ImageView contentEditorHead;

  /**
   * A RecyclerView inside the scrolling content; this class sets no adapter or layout manager for
   * it.
   */
  @NonNull
  public final RecyclerView contentRecommend;

  /**
   * The NestedScrollView that holds the title, the editor line, the web content and the
   * recommendation list.
   */
  @NonNull
  public final NestedScrollView contentScrollview;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView contentViewCount;

  /**
   * Typed as CoustomWebView from the common module, so callers can use that class's own members
   * without a cast.
   */
  @NonNull
  public final CoustomWebView contentWeb;

  /**
   * A plain LinearLayout despite its name; unlike includeTitle it is not an included binding.
   */
  @NonNull
  public final LinearLayout includeSub;

  /**
   * The binding of the included title bar, reached through its own fields rather than as a View.
   */
  @NonNull
  public final FoundTitleLayoutBaseBinding includeTitle;

  @NonNull
  public final TextView itemSubTitle;

  /**
   * The parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout. Seven of them are TextView, so passing two of them in swapped order would still
   * compile and silently wire the wrong views.
   */
  protected ActivityIeltsInfoBrowserBinding(Object _bindingComponent,
      View _root, int _localFieldCount, TextView btnAddWechat, TextView contentEditor,
      ImageView contentEditorHead, RecyclerView contentRecommend,
      NestedScrollView contentScrollview, TextView contentTitle, TextView contentViewCount,
      CoustomWebView contentWeb, LinearLayout includeSub, FoundTitleLayoutBaseBinding includeTitle,
      TextView itemSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddWechat = btnAddWechat;
    this.contentEditor = contentEditor;
    this.contentEditorHead = contentEditorHead;
    this.contentRecommend = contentRecommend;
    this.contentScrollview = contentScrollview;
    this.contentTitle = contentTitle;
    this.contentViewCount = contentViewCount;
    this.contentWeb = contentWeb;
    this.includeSub = includeSub;
    this.includeTitle = includeTitle;
    this.itemSubTitle = itemSubTitle;
  }

  @NonNull
  public static ActivityIeltsInfoBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityIeltsInfoBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIeltsInfoBrowserBinding>inflateInternal(inflater, R.layout.activity_ielts_info_browser, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIeltsInfoBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @NonNull
  @Deprecated
  public static ActivityIeltsInfoBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated unattached and the layout_ attributes on its root are
    // ignored until it is added to a parent.
    return ViewDataBinding.<ActivityIeltsInfoBrowserBinding>inflateInternal(inflater, R.layout.activity_ielts_info_browser, null, false, component);
  }

  public static ActivityIeltsInfoBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * You shouldn't use this method, but rather the non-deprecated version.
   */
  @Deprecated
  public static ActivityIeltsInfoBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for the view, and the cast narrows the
    // ViewDataBinding result to this type.
    return (ActivityIeltsInfoBrowserBinding)bind(component, view, R.layout.activity_ielts_info_browser);
  }
}
