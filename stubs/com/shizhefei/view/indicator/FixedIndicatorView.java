// Stand-in for ViewPagerIndicator's com.shizhefei.view.indicator.FixedIndicatorView (the
// shizhefei library is not served): a horizontal row of equal-width tabs with the scroll bar
// drawn at the bottom of the selected tab, following the pager as it moves.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

public class FixedIndicatorView extends LinearLayout implements Indicator {

    private ScrollBar scrollBar;
    private OnTransitionListener transitionListener;
    private boolean equalWidths = true;
    private int position;
    private float offset;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    /** Off, tabs keep their own widths (used inside ScrollIndicatorView). */
    void setEqualWidths(boolean equalWidths) {
        this.equalWidths = equalWidths;
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        this.transitionListener = listener;
        setCurrentItem(position, offset);
    }

    @Override
    public ViewGroup getTabParent() {
        return this;
    }

    @Override
    public void setTabs(List<View> tabs, final OnItemSelectedListener listener) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            View tab = tabs.get(i);
            LayoutParams params = equalWidths
                    ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            final int index = i;
            tab.setOnClickListener(v -> listener.onItemSelected(index));
            addView(tab, params);
        }
        setCurrentItem(position, offset);
    }

    @Override
    public void setCurrentItem(int position, float offset) {
        this.position = position;
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            float selected = i == position ? 1 - offset : i == position + 1 ? offset : 0;
            getChildAt(i).setSelected(selected > 0.5f);
            if (transitionListener != null) {
                transitionListener.onTransition(getChildAt(i), i, selected);
            }
        }
        invalidate();
    }

    /** Left edge of the mark's tab slot, in px, between the current and the next tab. */
    int barLeft() {
        View tab = getChildAt(position);
        if (tab == null) {
            return 0;
        }
        View next = getChildAt(position + 1);
        return Math.round(tab.getLeft() + (next == null ? 0 : (next.getLeft() - tab.getLeft()) * offset));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = getChildAt(position);
        if (scrollBar == null || tab == null) {
            return;
        }
        View bar = scrollBar.getSlideView();
        int width = scrollBar.getWidth(tab.getWidth());
        int height = scrollBar.getHeight(getHeight());
        bar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        bar.layout(0, 0, width, height);
        canvas.save();
        canvas.translate(barLeft() + (tab.getWidth() - width) / 2f, getHeight() - height);
        bar.draw(canvas);
        canvas.restore();
    }
}
