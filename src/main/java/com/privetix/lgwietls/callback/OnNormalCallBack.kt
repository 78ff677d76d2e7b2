/*
 * Generic result callback: onSuccess carries a T value, onFail nothing.
 */
package com.privetix.lgwietls.callback

interface OnNormalCallBack<T> {
    fun onSuccess(t:T)
    fun onFail()
}
