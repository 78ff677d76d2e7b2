/*
 * Works as a control component of the player: attach hands it the ControlWrapper, setProgress
 * receives the position in milliseconds, and onPlayStateChanged sees each state change. The only
 * state it keeps is the visibility of the login panel, which isNeedLoginShown reads. The first
 * progress at or past the trial length therefore both shows the panel and arms the re-pause in
 * onPlayStateChanged. Taps on its back and login buttons are passed to the listener.
 */
package com.privetix.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privetix.video.R;
import com.privetix.video.listener.LGVideoLoginListener;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Free-trial cover of the course player for a guest. When it is added, a tip that the trial is 5
 * minutes shows for 2 seconds; once playback reaches 5 minutes the video pauses and the login
 * panel covers it, and it stays paused until the cover is removed.
 */
public class LGVodLoginView extends FrameLayout implements IControlComponent {

    /** Free-trial length, in milliseconds. */
    private static final int FREE_TIME = 5 * 60 * 1000;

    /**
     * Null until attach; both pause calls check it, so a limit reached before attach only shows
     * the panel.
     */
    private ControlWrapper mControlWrapper;
    /**
     * May stay null, and the button taps then do nothing.
     */
    private LGVideoLoginListener mVideoLoginListener;

    private final View tvLoginBottomTip;
    private final View layoutNeedLogin;

    public LGVodLoginView(@NonNull Context context) {
        this(context, null);
    }

    public LGVodLoginView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LGVodLoginView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_login, this);
        tvLoginBottomTip = findViewById(R.id.tv_video_free_tip);
        layoutNeedLogin = findViewById(R.id.layout_video_need_login);
        findViewById(R.id.login_back).setOnClickListener(v -> {
            if (mVideoLoginListener != null) {
                mVideoLoginListener.onQuite();
            }
        });
        findViewById(R.id.tv_video_login).setOnClickListener(v -> {
            if (mVideoLoginListener != null) {
                mVideoLoginListener.onLogin();
            }
        });
        // The panel starts hidden, which is what lets setProgress and onPlayStateChanged tell that
        // the trial is still running.
        layoutNeedLogin.setVisibility(GONE);
        tvLoginBottomTip.setVisibility(VISIBLE);
        tvLoginBottomTip.postDelayed(() -> tvLoginBottomTip.setVisibility(GONE), 2000);
    }

    public void addVideoLoginListener(LGVideoLoginListener loginListener) {
        mVideoLoginListener = loginListener;
    }

    /**
     * Panel visibility doubles as the locked flag.
     */
    private boolean isNeedLoginShown() {
        return layoutNeedLogin.getVisibility() == VISIBLE;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Playing again after the trial (e.g. the play button) is stopped at once.
        if (playState == VideoView.STATE_PLAYING && isNeedLoginShown() && mControlWrapper != null) {
            mControlWrapper.pause();
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        // With FREE_TIME at 300000 ms, a position of 299999 does nothing and 300000 locks; the
        // visibility check makes the lock run only once.
        if (position >= FREE_TIME && !isNeedLoginShown()) {
            // Hides the tip too, in case the limit is hit before its 2000 ms timer runs.
            tvLoginBottomTip.setVisibility(GONE);
            layoutNeedLogin.setVisibility(VISIBLE);
            if (mControlWrapper != null) {
                mControlWrapper.pause();
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
