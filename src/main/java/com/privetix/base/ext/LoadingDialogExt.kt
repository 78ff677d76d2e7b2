/*
 * Shows and hides a single shared loading dialog for activities and another for fragments, each
 * stored in a file-level variable. A show call reuses the stored dialog only if it was built for
 * the same activity, and otherwise builds a new one. Dismiss hides the dialog and clears it, so
 * the next show builds it again.
 */
package com.privetix.base.ext

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.privetix.common.common.widget.LoadingDialog
import java.lang.ref.WeakReference

private var loadingDialog: LoadingDialog? = null
private var loadingDialogOwner: WeakReference<Activity>? = null

fun AppCompatActivity.showLoadingExt() {
    // The owner is held weakly, and a collected owner reads as null, which also forces a new
    // dialog.
    if (loadingDialog == null || loadingDialogOwner?.get() !== this) {
        loadingDialog = LoadingDialog.create(this)
        loadingDialogOwner = WeakReference(this)
    }
    loadingDialog?.run {
        setCancelable(true)
        setTip("正在加载···")
        if (!isShowing) {
            show()
        }
    }
}

fun AppCompatActivity.dismissLoadingExt() {
    if (loadingDialog != null) {
        loadingDialog?.dismiss()
    }
    loadingDialog = null
}

private var loadingDialogFragment: LoadingDialog? = null
private var loadingDialogFragmentOwner: WeakReference<Activity?>? = null
fun Fragment.showLoadingExt() {
    // A fragment that isn't visible shows no dialog.
    if (isVisible) {
        if (loadingDialogFragment == null || loadingDialogFragmentOwner?.get() !== activity) {
            loadingDialogFragment = LoadingDialog.create(activity)
            loadingDialogFragmentOwner = WeakReference<Activity?>(activity)
        }
        loadingDialogFragment?.run {
            setCancelable(true)
            setTip("正在加载···")
            if (!isShowing) {
                show()
            }
        }
    }
}

fun Fragment.dismissLoadingExt() {
    if (loadingDialogFragment != null) {
        loadingDialogFragment?.dismiss()
    }
    loadingDialogFragment = null
}
