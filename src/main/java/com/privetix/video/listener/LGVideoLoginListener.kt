package com.privetix.video.listener

/**
 * 视频播放退出和登录监听
 */
interface LGVideoLoginListener {

    /**
     * 退出
     */
    fun onQuite()
    /**
     * 登录
     */
    fun onLogin()
}
