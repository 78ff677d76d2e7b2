package com.privetix.video.listener

/**
 * 音频播放状态切换
 */
interface LGAudioButtonStatusChangeListener {

    /**
     * 暂停播放设置图标状态
     * @param isFromUser 是否是用户直接点击（true：用户点击，false：非用户点击）
     */
    fun pause(isFromUser : Boolean)

    /**
     * 继续播放设置图标状态
     * @param isFromUser 是否是用户直接点击（true：用户点击，false：非用户点击）
     */
    fun resume(isFromUser : Boolean)
}
