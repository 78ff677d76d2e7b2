/*
 * Maps each VideoStatus to a Chinese display label, a text color and an integer code, and maps
 * integer codes back to a status.
 */
package com.privetix.usrcenter.model

import android.graphics.Color

object VideoStatusValue {
    fun getValue(status: VideoStatus): String = when (status) {
        VideoStatus.PLAY_END -> "已观看"
        VideoStatus.PLAYING -> "观看中"
        VideoStatus.NORMAL -> "未观看"
    }

    fun getColorValue(status: VideoStatus): Int = when (status) {
        VideoStatus.PLAY_END -> Color.parseColor("#AAAAAA")
        VideoStatus.PLAYING -> Color.parseColor("#3BD495")
        VideoStatus.NORMAL -> Color.parseColor("#222222")
    }

    fun getIntValue(status: VideoStatus): Int = when (status) {
        VideoStatus.PLAY_END -> 1
        VideoStatus.PLAYING -> 2
        VideoStatus.NORMAL -> 0
    }

    /**
     * Inverse of getIntValue for 0, 1 and 2; any other code, such as 5, falls back to NORMAL.
     */
    fun getStatus(status: Int): VideoStatus = when (status) {
        1 -> VideoStatus.PLAY_END
        2 -> VideoStatus.PLAYING
        0 -> VideoStatus.NORMAL
        else -> VideoStatus.NORMAL
    }
}
