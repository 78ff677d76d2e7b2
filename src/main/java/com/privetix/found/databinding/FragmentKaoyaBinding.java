/*
 * Exposes seven views of R.layout.fragment_kaoya as final typed fields, among them an ImageView,
 * two TextViews, a RecyclerView and a ViewPager. It also provides static factories to inflate the
 * layout or bind a view of it. Each factory lands in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the subclass the library creates hands all seven
 * views to the protected constructor in declaration order.
 */
package com.privetix.found.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privetix.found.R;

public abstract class FragmentKaoyaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flHomeSubExam;

  @NonNull
  public final TextView flHomeSubNote;

  @NonNull
  public final RelativeLayout kaoyaParent;

  /**
   * A RecyclerView, not a TabLayout; any syncing with kaoyaViewpager is up to the caller, as
   * nothing here links them.
   */
  @NonNull
  public final RecyclerView kaoyaTab;

  @NonNull
  public final ViewPager kaoyaViewpager;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final TextView txtKaoyaSort;

  /**
   * The two TextViews share a type, so swapping flHomeSubNote and txtKaoyaSort in a subclass call
   * would compile yet cross the fields; the other five views differ in type, so a mix-up among
   * them fails to compile.
   */
  protected FragmentKaoyaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flHomeSubExam, TextView flHomeSubNote, RelativeLayout kaoyaParent,
      RecyclerView kaoyaTab, ViewPager kaoyaViewpager, LinearLayout layoutTab,
      TextView txtKaoyaSort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flHomeSubExam = flHomeSubExam;
    this.flHomeSubNote = flHomeSubNote;
    this.kaoyaParent = kaoyaParent;
    this.kaoyaTab = kaoyaTab;
    this.kaoyaViewpager = kaoyaViewpager;
    this.layoutTab = layoutTab;
    this.txtKaoyaSort = txtKaoyaSort;
  }

  @NonNull
  public static FragmentKaoyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentKaoyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves R.layout.fragment_kaoya through the library; with attachToRoot true the result is
    // already a child of root.
    return ViewDataBinding.<FragmentKaoyaBinding>inflateInternal(inflater, R.layout.fragment_kaoya, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKaoyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static FragmentKaoyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<FragmentKaoyaBinding>inflateInternal(inflater, R.layout.fragment_kaoya, null, false, component);
  }

  public static FragmentKaoyaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentKaoyaBinding bind(@NonNull View view, @Nullable Object component) {
    // Final step of both bind overloads; the cast narrows the general binding returned by the
    // helper.
    return (FragmentKaoyaBinding)bind(component, view, R.layout.fragment_kaoya);
  }
}
