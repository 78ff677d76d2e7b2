package com.privetix.video.listener

/**
 * 视频播放监听
 */
interface LGVideoPlayListener {

    /**
     * 播放完成
     */
    fun onCompletion()
    /**
     * 播放发生错误
     */
    fun onError()
    /**
     * 播放进度
     */
    fun onProcess(process : Int)
    /**
     * 暂停
     */
    fun onPause()
    /**
     * 开始
     */
    fun onResume()
}
