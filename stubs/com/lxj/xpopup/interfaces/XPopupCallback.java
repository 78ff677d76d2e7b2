// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupCallback (the XPopup library is not
// served): the popup's lifecycle as reported to a builder's setPopupCallback.
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {

    /** Once, after the popup's layout is inflated and its onCreate has run. */
    void onCreated();

    /** On every show, before the popup appears. */
    void beforeShow();

    /** On every show, once the popup is on screen. */
    void onShow();

    /** On every dismiss, after the popup is removed. */
    void onDismiss();

    /**
     * The back key was pressed while the popup showed. The popup itself then closes only if the
     * builder's dismissOnBackPressed allows it; the result says whether the callback used the press.
     */
    boolean onBackPressed();
}
