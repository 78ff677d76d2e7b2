// Stand-in for ViewPagerIndicator's com.shizhefei.view.indicator.ScrollIndicatorView (the
// shizhefei library is not served): a horizontally scrolling row of tabs that keeps the selected
// tab in view; the row itself is a FixedIndicatorView whose tabs keep their own widths.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final FixedIndicatorView row;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new FixedIndicatorView(context);
        row.setEqualWidths(false);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setScrollBar(ScrollBar scrollBar) {
        row.setScrollBar(scrollBar);
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        row.setOnTransitionListener(listener);
    }

    @Override
    public ViewGroup getTabParent() {
        return row;
    }

    @Override
    public void setTabs(List<View> tabs, OnItemSelectedListener listener) {
        row.setTabs(tabs, listener);
    }

    @Override
    public void setCurrentItem(int position, float offset) {
        row.setCurrentItem(position, offset);
        final View tab = row.getChildAt(position);
        if (tab != null) {
            post(() -> smoothScrollTo(row.barLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
    }
}
