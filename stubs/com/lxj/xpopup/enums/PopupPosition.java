// Stand-in for XPopup's com.lxj.xpopup.enums.PopupPosition (the XPopup library is not served):
// which side of the anchor view an attached popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
