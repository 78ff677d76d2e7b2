/*
 * Callbacks reporting a download's progress, its resulting file, or its failure.
 */
package com.privetix.lgwietls.listener

import java.io.File

/**
 * 文件描述：
 * 下载状态监听
 */
interface OnDownloadListener {
    fun onDownloadSuccess(file: File?)

    fun onDownloading(progress: Int)

    fun onDownloadFailed(e: Exception?)
}
