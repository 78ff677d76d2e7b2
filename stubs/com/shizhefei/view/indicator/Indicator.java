// Stand-in for ViewPagerIndicator's com.shizhefei.view.indicator.Indicator (the shizhefei library
// is not served): a row of tabs that IndicatorViewPager fills and keeps in step with its pager.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

public interface Indicator {

    void setScrollBar(ScrollBar scrollBar);

    void setOnTransitionListener(OnTransitionListener listener);

    /** The group tab views are inflated against. */
    ViewGroup getTabParent();

    /** Replaces the tabs; a click on tab i reports i to the listener. */
    void setTabs(List<View> tabs, OnItemSelectedListener listener);

    /** The pager stands at {@code position} plus {@code offset} (0..1) of the way to the next page. */
    void setCurrentItem(int position, float offset);

    /** Styles a tab as it goes from unselected (0) to selected (1). */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
