// Stand-in for XPopup's com.lxj.xpopup.impl.PartShadowPopupView (the XPopup library is not
// served): a full-width drop-down opened just below the builder's atView; only the part of the
// screen below the anchor is dimmed.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected boolean popupFillsWidth() {
        return true;
    }

    @Override
    protected Point popupOrigin(int width, int height, int contentWidth, int contentHeight) {
        return new Point(0, shadowTop());
    }

    @Override
    protected int shadowTop() {
        Rect anchor = anchorRect();
        return anchor == null ? 0 : anchor.bottom + popupInfo.offsetY;
    }
}
