// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java) GSYVideoManager: the one player core
// in use (made by PlayerFactory, announced to the init listener) and the way back from a
// full-screen player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.player.IPlayerInitSuccessListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class GSYVideoManager {
    private static GSYVideoManager sInstance;

    private IPlayerInitSuccessListener playerInitSuccessListener;
    private IPlayerManager playerManager;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setPlayerInitSuccessListener(IPlayerInitSuccessListener listener) {
        playerInitSuccessListener = listener;
    }

    /**
     * Releases the core in use and makes a new one for the model.
     */
    public IMediaPlayer prepare(Context context, GSYModel model) {
        releaseMediaPlayer();
        playerManager = PlayerFactory.getPlayManager();
        playerManager.initVideoPlayer(context, model);
        IMediaPlayer player = playerManager.getMediaPlayer();
        if (playerInitSuccessListener != null) {
            playerInitSuccessListener.onPlayerInitSuccess(player, model);
        }
        player.prepareAsync();
        return player;
    }

    public IMediaPlayer getPlayer() {
        return playerManager == null ? null : playerManager.getMediaPlayer();
    }

    public void setSpeed(float speed) {
        if (playerManager != null) playerManager.setSpeed(speed);
    }

    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }

    /**
     * Closes the full-screen player of the activity, if one is shown.
     *
     * @return true when there was one
     */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) return false;
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()) {
                ((GSYBaseVideoPlayer) child).clearFullscreenLayout();
                return true;
            }
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
