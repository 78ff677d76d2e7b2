package com.privetix.usrcenter.model

/**
 * Ordinals differ from the int codes in VideoStatusValue, so convert through getIntValue, never
 * ordinal.
 */
enum class VideoStatus {
    //播放结束
    PLAY_END,

    //播放中
    PLAYING,

    //默认
    NORMAL
}
