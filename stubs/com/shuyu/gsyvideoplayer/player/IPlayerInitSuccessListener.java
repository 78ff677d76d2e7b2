// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-base) IPlayerInitSuccessListener: told each
// time a player core has been made, before it prepares.
package com.shuyu.gsyvideoplayer.player;

import com.shuyu.gsyvideoplayer.model.GSYModel;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IPlayerInitSuccessListener {
    void onPlayerInitSuccess(IMediaPlayer player, GSYModel model);
}
