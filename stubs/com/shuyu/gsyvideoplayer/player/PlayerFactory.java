// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-base) PlayerFactory: which player core new
// players use (only the exo2 core stands in here, and it is the default).
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayManager = playManager;
    }

    public static IPlayerManager getPlayManager() {
        Class<? extends IPlayerManager> cls = sPlayManager == null ? Exo2PlayerManager.class : sPlayManager;
        try {
            return cls.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot make player " + cls, e);
        }
    }
}
