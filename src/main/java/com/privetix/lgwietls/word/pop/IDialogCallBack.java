/*
 * Callback pair for a dialog's confirm and dismiss actions.
 */
package com.privetix.lgwietls.word.pop;

public interface IDialogCallBack {
    void sure();
    void dismiss();
}
