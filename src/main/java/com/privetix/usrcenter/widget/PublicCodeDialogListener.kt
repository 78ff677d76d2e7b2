/*
 * Callback fired by PublicCodeDialog after its copy button copies text.
 */
package com.privetix.usrcenter.widget

interface PublicCodeDialogListener {
    fun goCopyWeChat()
}
