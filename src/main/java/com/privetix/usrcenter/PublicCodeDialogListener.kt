/*
 * Callback run after the popup's copy button has copied the account text.
 */
package com.privetix.usrcenter

public interface PublicCodeDialogListener {
    public fun goCopyWeChat()
}
