/*
 * Receives the playback position in milliseconds, about every 100 ms while playing.
 */
package com.privetix.lgwvideo.audio.helper;

public interface OnProgressListener {

    /**
     * 实时进度监听
     * @param progress
     */
    void onProgress(int progress);
}
