// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-base) IPlayerManager: a kind of player core
// (exo, ijk, system) that makes the IMediaPlayer.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.GSYModel;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IPlayerManager {
    IMediaPlayer getMediaPlayer();

    void initVideoPlayer(Context context, GSYModel model);

    void setSpeed(float speed);

    void release();
}
