/*
 * Callback with two hooks: one receives a path and a time, the other takes nothing.
 */
package com.privetix.mvvm.app.wedgit.record

interface OnUploadListener {
    fun onUpload(path: String, time: Long)
    fun onCheckAnswer()
}
