// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (the XPopup library is not served):
// a popup opened next to the builder's atView, below it (or above it with PopupPosition.Top, or
// when there is no room below), moved by offsetX/offsetY and kept on screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected Point popupOrigin(int width, int height, int contentWidth, int contentHeight) {
        Rect anchor = anchorRect();
        if (anchor == null) {
            return super.popupOrigin(width, height, contentWidth, contentHeight);
        }
        PopupPosition position = popupInfo.popupPosition;
        boolean above = position == PopupPosition.Top
                || (position == null && anchor.bottom + contentHeight > height && anchor.top >= contentHeight);
        int top = (above ? anchor.top - contentHeight : anchor.bottom) + popupInfo.offsetY;
        int left = anchor.left + popupInfo.offsetX;
        left = Math.max(0, Math.min(left, width - contentWidth));
        top = Math.max(0, Math.min(top, height - contentHeight));
        return new Point(left, top);
    }
}
