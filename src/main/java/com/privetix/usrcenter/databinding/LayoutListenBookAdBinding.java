/*
 * Gives typed access to the four id-bearing views of layout_listen_book_ad: two TextViews, an
 * ImageView and a RelativeLayout. The class is abstract. LayoutListenBookAdBindingImpl finds the
 * views, hands them to this constructor by position and runs the rebinding cycle. Every static
 * factory resolves to ViewDataBinding.inflateInternal or bind with this single layout resource.
 * Overloads without a component substitute DataBindingUtil.getDefaultComponent().
 */
package com.privetix.usrcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privetix.usrcenter.R;

public abstract class LayoutListenBookAdBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView txtActiveName;

    /**
     * The parameter order here must match the order in which LayoutListenBookAdBindingImpl passes
     * bindings[4], [1], [3] and [2]. The two TextView parameters share a type, so swapping them
     * would still compile but put each view in the wrong field.
     */
    protected LayoutListenBookAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView btnView, ImageView imageView2, RelativeLayout relativeLayout,
            TextView txtActiveName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnView = btnView;
        this.imageView2 = imageView2;
        this.relativeLayout = relativeLayout;
        this.txtActiveName = txtActiveName;
    }

    @NonNull
    public static LayoutListenBookAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, supplying the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutListenBookAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root and returns the binding attached to the
        // new tree.
        return ViewDataBinding.<LayoutListenBookAdBinding>inflateInternal(inflater, R.layout.layout_listen_book_ad, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutListenBookAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which leads to a detached inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutListenBookAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false: the returned root has no parent until the caller adds it.
        return ViewDataBinding.<LayoutListenBookAdBinding>inflateInternal(inflater, R.layout.layout_listen_book_ad, null, false, component);
    }

    public static LayoutListenBookAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutListenBookAdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view being the root of a layout_listen_book_ad tree.
        return (LayoutListenBookAdBinding)bind(component, view, R.layout.layout_listen_book_ad);
    }
}
