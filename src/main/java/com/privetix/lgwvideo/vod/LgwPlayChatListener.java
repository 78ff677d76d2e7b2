/*
 * Callbacks a host implements to follow playback in LGWVideoView, which calls onPlayNext,
 * onPlayPause and onPlayResume.
 */
package com.privetix.lgwvideo.vod;

import com.privetix.lgwvideo.data.VideoChatData;

import java.util.List;

public interface LgwPlayChatListener {

    void onPlayChatMessage(List<VideoChatData> videoChatData);

    void onPlayComplete();

    void onPlayNext();

    void onPlayPause();

    void onPlayResume();

    void onProgress(int currentPro); //当前进度
}
