/*
 * Exposes the RecyclerView and SwipeRefreshLayout of the layout_base_list layout as typed fields,
 * so callers reach them without looking them up by id. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_base_list. The overloads without a
 * component argument fill it in from DataBindingUtil.getDefaultComponent(). inflate builds a new
 * view tree, while bind wraps a view tree that already exists.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetix.usrcenter.R;

public abstract class LayoutBaseListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView baseRecycler;
    @NonNull
    public final SwipeRefreshLayout baseSwipe;

    /**
     * Both views are assigned once here and are final, so a binding stays tied to the one view
     * tree it was built from.
     */
    protected LayoutBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView baseRecycler, SwipeRefreshLayout baseSwipe) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseRecycler = baseRecycler;
        this.baseSwipe = baseSwipe;
    }

    @NonNull
    public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBaseListBinding>inflateInternal(inflater, R.layout.layout_base_list, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with false returns a detached root, which the caller must add to a
        // container itself.
        return ViewDataBinding.<LayoutBaseListBinding>inflateInternal(inflater, R.layout.layout_base_list, null, false, component);
    }

    public static LayoutBaseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBaseListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a layout_base_list tree.
        return (LayoutBaseListBinding)bind(component, view, R.layout.layout_base_list);
    }
}
