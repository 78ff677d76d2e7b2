// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java) GSYVideoPlayer: a player view that
// knows which of its copies is shown (itself, or its full-screen copy).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoPlayer getCurrentPlayer() {
        if (mFullPlayer instanceof GSYVideoPlayer) {
            return (GSYVideoPlayer) mFullPlayer;
        }
        return this;
    }
}
