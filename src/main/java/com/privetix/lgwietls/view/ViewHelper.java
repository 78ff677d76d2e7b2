/*
 * Finds where the text cursor for a given offset sits inside a text view's Layout.
 */
package com.privetix.lgwietls.view;

import android.graphics.Rect;
import android.text.Layout;

public class ViewHelper {
    /**
     * 计算光标左上坐标
     */
    public static int[] getTextViewSelectionLeftTopPos(ClickPositionTextView textView, int selectionStart) {
        // Holds {x, top of the offset's line} in Layout coordinates, or stays {0, 0} when the view
        // has no Layout yet.
        int[] rv = new int[2];
        Layout layout = textView.getLayout();
        if (layout != null) {
            Rect viewBounds = new Rect();
            int line = layout.getLineForOffset(selectionStart);
            layout.getLineBounds(line, viewBounds);
            int cursorBottom = viewBounds.bottom;
            int cursorTop = viewBounds.top;
            int x = (int) layout.getPrimaryHorizontal(selectionStart);
            rv[0] = x;
            rv[1] = cursorTop;
        }
        return rv;
    }
}
