// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java) GSYVideoProgressListener: the play
// progress, every second while playing (progress and secProgress in percent, positions in ms).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
