/*
 * Callback pair a popup calls when its confirm area or its close icon is tapped.
 */
package com.privetix.mvvm.app.home.studyhome.dialog

interface OnDialogClickListener{
    fun ok()
    fun close()
}
