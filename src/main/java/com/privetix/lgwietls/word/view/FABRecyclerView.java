package com.privetix.lgwietls.word.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView placed inside a scrolling page: it takes the full height of its items, so the page
 * scrolls them rather than the list.
 */
public class FABRecyclerView extends RecyclerView {

    public FABRecyclerView(Context context) {
        super(context);
    }

    public FABRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FABRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
