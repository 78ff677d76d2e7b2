/*
 * Callback pair for a dialog: confirm with its text content, or cancel.
 */
package com.privetix.lgwietls.view.listener;

public interface onClickDialogListener {
    void clickOk(String content);
    void clickCancel();
}
