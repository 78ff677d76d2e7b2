// Stand-in for XPopup's com.lxj.xpopup.enums.PopupType (the XPopup library is not served): the
// kinds of popup a builder may name.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer, Position
}
