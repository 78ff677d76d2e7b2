/*
 * Binds the layout_user_center_number layout: three LinearLayout rows and three TextViews, kept as
 * typed, final fields. The TextViews are named for follow, note and subscribe counts. A concrete
 * subclass resolves the views and passes them to the protected constructor, and callers then reach
 * them through the fields. Every static factory resolves to ViewDataBinding.inflateInternal or
 * bind with R.layout.layout_user_center_number. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.usrcenter.R;

public abstract class LayoutUserCenterNumberBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout centerLlFans;
    @NonNull
    public final LinearLayout centerLlFollow;
    @NonNull
    public final LinearLayout centerLlSubNote;
    @NonNull
    public final TextView centerTvFollowNum;
    @NonNull
    public final TextView centerTvNoteNum;
    @NonNull
    public final TextView centerTvSubscribeNum;

    /**
     * There are three LinearLayout parameters followed by three TextView parameters. Within each
     * type group the order is all that separates one view from another, so a caller must keep this
     * exact sequence.
     */
    protected LayoutUserCenterNumberBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout centerLlFans, LinearLayout centerLlFollow,
            LinearLayout centerLlSubNote, TextView centerTvFollowNum, TextView centerTvNoteNum,
            TextView centerTvSubscribeNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerLlFans = centerLlFans;
        this.centerLlFollow = centerLlFollow;
        this.centerLlSubNote = centerLlSubNote;
        this.centerTvFollowNum = centerTvFollowNum;
        this.centerTvNoteNum = centerTvNoteNum;
        this.centerTvSubscribeNum = centerTvSubscribeNum;
    }

    @NonNull
    public static LayoutUserCenterNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and forwards the call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUserCenterNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for the new tree.
        return ViewDataBinding.<LayoutUserCenterNumberBinding>inflateInternal(inflater, R.layout.layout_user_center_number, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutUserCenterNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and goes through the detached inflate path.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutUserCenterNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false means the result carries no parent layout parameters until it is
        // added to a container.
        return ViewDataBinding.<LayoutUserCenterNumberBinding>inflateInternal(inflater, R.layout.layout_user_center_number, null, false, component);
    }

    public static LayoutUserCenterNumberBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUserCenterNumberBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only when view is the root of a layout_user_center_number tree.
        return (LayoutUserCenterNumberBinding)bind(component, view, R.layout.layout_user_center_number);
    }
}
