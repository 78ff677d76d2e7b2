package com.privetix.video.listener

/**
 * 倍速切换监听
 */
interface LGVideoSpeedListener {

    /**
     * @param speed 播放倍速，1.0 为正常速度
     */
    fun onSpeedChange(speed: Float)
}
