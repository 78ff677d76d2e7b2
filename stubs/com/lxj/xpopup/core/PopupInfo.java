// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (the XPopup library is not served): the
// settings an XPopup.Builder collects and hands to the popup it shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput = false;
    public PopupType popupType;
    public View atView;
    public PopupPosition popupPosition;
    public int offsetX;
    public int offsetY;
    /** 0 means no limit beyond the screen. */
    public int maxHeight;
    public XPopupCallback xPopupCallback;
}
