// Stand-in for ViewPagerIndicator's com.shizhefei.view.indicator.slidebar.ScrollBar (the
// shizhefei library is not served): the mark an indicator draws under its selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {

    /** The view drawn as the mark. */
    View getSlideView();

    /** Its size for a tab of the given size, in px. */
    int getWidth(int tabWidth);

    int getHeight(int tabHeight);
}
