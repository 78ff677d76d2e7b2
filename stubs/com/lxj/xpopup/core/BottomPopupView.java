// Stand-in for XPopup's com.lxj.xpopup.core.BottomPopupView (the XPopup library is not served):
// a full-width sheet at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Point;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected boolean popupFillsWidth() {
        return true;
    }

    @Override
    protected Point popupOrigin(int width, int height, int contentWidth, int contentHeight) {
        return new Point((width - contentWidth) / 2, height - contentHeight);
    }
}
