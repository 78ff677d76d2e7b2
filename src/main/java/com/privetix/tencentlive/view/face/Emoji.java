package com.privetix.tencentlive.view.face;

import android.graphics.Bitmap;

/**
 * One emoji: the text it is written as in a message (such as "[微笑]") and its picture.
 */
public class Emoji {
    private String filter;
    private Bitmap icon;

    public Emoji(String filter, Bitmap icon) {
        this.filter = filter;
        this.icon = icon;
    }

    public String getFilter() {
        return filter;
    }

    public Bitmap getIcon() {
        return icon;
    }
}
