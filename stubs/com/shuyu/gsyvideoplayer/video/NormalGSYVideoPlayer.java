// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java) NormalGSYVideoPlayer: the standard
// player view; subclasses give its layouts (the control layout, and the brightness and drag
// dialogs, none by default).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class NormalGSYVideoPlayer extends GSYVideoPlayer {

    public NormalGSYVideoPlayer(Context context) {
        super(context);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    protected int getBrightnessLayoutId() {
        return 0;
    }

    protected int getProgressDialogLayoutId() {
        return 0;
    }
}
