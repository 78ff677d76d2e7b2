// Stand-in for ViewPagerIndicator's com.shizhefei.view.indicator.slidebar.LayoutBar (the
// shizhefei library is not served): a ScrollBar drawn from a layout. The layout root's
// layout_width/layout_height give its size; match_parent or wrap_content takes the tab's size.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LayoutBar implements ScrollBar {

    private final View slideView;

    public LayoutBar(Context context, int layoutId) {
        slideView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    @Override
    public View getSlideView() {
        return slideView;
    }

    @Override
    public int getWidth(int tabWidth) {
        ViewGroup.LayoutParams params = slideView.getLayoutParams();
        return params != null && params.width > 0 ? params.width : tabWidth;
    }

    @Override
    public int getHeight(int tabHeight) {
        ViewGroup.LayoutParams params = slideView.getLayoutParams();
        return params != null && params.height > 0 ? params.height : tabHeight;
    }
}
