package com.privetix.mvvm.app.home.studyhome.model

/**
 * The play states are the distinct values 0 to 4. Keep each new state unique.
 */
const val VIDEO_PLAY_NORMAL = 0 //正常
const val VIDEO_PLAY_PLAYING = 1 //正在播放
const val VIDEO_PLAY_FREE_END = 2 //看完免费
const val VIDEO_PLAY_PLAY_END = 3 //看完并且已经购买回放
const val VIDEO_PLAY_PAUSE = 4 //视频暂停
