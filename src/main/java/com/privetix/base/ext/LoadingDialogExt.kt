package com.privetix.base.ext

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.privetix.common.common.widget.LoadingDialog

/**
 * One dialog is shared across activities and kept until dismissLoadingExt clears it.
 */
private var loadingDialog: LoadingDialog? = null

fun AppCompatActivity.showLoadingExt() {
    if (loadingDialog == null) {
        loadingDialog = LoadingDialog.create(this)
    }
    loadingDialog?.run {
        setCancelable(true)
        setTip("正在加载···")
        // Repeated calls reuse the dialog instead of showing it twice.
        if (!isShowing) {
            show()
        }
    }
}

fun AppCompatActivity.dismissLoadingExt() {
    if (loadingDialog != null) {
        loadingDialog?.dismiss()
    }
    // Cleared so the next show creates a dialog bound to the calling activity.
    loadingDialog = null
}

private var loadingDialogFragment: LoadingDialog? = null
fun Fragment.showLoadingExt() {
    // Does nothing while the fragment is hidden or not added.
    if (isVisible) {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialog.create(activity)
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
