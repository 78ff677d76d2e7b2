/*
 * Builds a player configuration that pairs the ExoPlayer-based core with LGProgressManager for
 * saving and restoring positions, and installs it globally through VideoViewManager.
 */
package com.privetix.video.mananer

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * 视频播放初始化设置工具
 */
object LGVideoInitConfig {

    /**
     * 设置播放器基础配置
     */
     fun setPlayerFactory() {
        val config: VideoViewConfig = VideoViewConfig.newBuilder()
             .setProgressManager(LGProgressManager())//播放记录
             .setPlayerFactory(ExoMediaPlayerFactory.create())//播放器核心
            .build()
        VideoViewManager.setConfig(config)
    }
}
